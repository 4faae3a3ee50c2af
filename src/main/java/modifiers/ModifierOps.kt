package modifiers

import ui.UiModifier

/** Modifier chaining. */
object ModifierOps {
    /** `first.then(second)`: [first]'s elements, then [second]'s. */
    @JvmStatic
    fun combine(first: UiModifier, second: UiModifier): UiModifier = UiModifier.of(first.then(second))
}
