package app.feature

import app.dialer.traits.CallTrait
import app.dialer.traits.value
import app.dialer.ui.TraitHolder
import app.text.TextFormat

fun formatText(s: String): String = TextFormat.format(s)

/** Returns the value of the [CallTrait] of [holder]; throws when the holder has none. */
fun callTraitValue(holder: TraitHolder): String {
    // Exact class match: a subclass of CallTrait is not found, and the first match wins.
    val trait = holder.traits.firstOrNull { it.javaClass == CallTrait::class.java }
        ?: throw IllegalArgumentException(
            "Expected to find trait " + CallTrait::class + " in " + holder + " but was not present."
        )
    return (trait as CallTrait).value
}
