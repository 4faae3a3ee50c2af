package app.widgets

/** One choice of a picker; [value] is what a selection hands back. */
class Option(val value: String)
