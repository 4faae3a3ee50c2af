package ui.text

/** Semantics text as the compiled callers name it. */
typealias TextValue = androidx.compose.ui.text.AnnotatedString
