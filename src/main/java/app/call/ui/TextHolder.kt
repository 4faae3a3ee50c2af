package app.call.ui

/** Holds a text value. */
class TextHolder(val text: String)
