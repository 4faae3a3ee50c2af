package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ui.UiModifier

/** Compose's semantics modifier. */
object SemanticsModifiers {
    /** `modifier.semantics(mergeDescendants) { properties(this) }`. */
    @JvmStatic
    fun applySemantics(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Any?): UiModifier =
        UiModifier.of(b1.m_2.b(modifier, mergeDescendants, properties))
}
