package ui.semantics

/* The semantics receiver, keys and setters under this package's names (see app.ui.compose). */

typealias SemanticsScope = app.ui.compose.SemanticsScope
typealias SemanticsKeys = app.ui.compose.SemanticsKeys
typealias SemanticsProps = app.ui.compose.SemanticsProps
