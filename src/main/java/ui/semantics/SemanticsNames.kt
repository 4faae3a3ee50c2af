package ui.semantics

/* The semantics receiver, keys and setters under this package's names (see app.ui.compose). */

typealias SemanticsScope = app.ui.compose.SemanticsScope
typealias SemanticsKeys = app.ui.compose.SemanticsKeys
typealias SemanticsProps = app.ui.compose.SemanticsProps

typealias AccessibilityAction<T> = androidx.compose.ui.semantics.AccessibilityAction<T>

/** The semantics actions the platform bridges call by these names. */
object SemanticsActions {
    /** The text-substitution action a view translation sets its text through. */
    @JvmField
    val setTextAction = androidx.compose.ui.semantics.SemanticsActions.SetTextSubstitution
}
