package app.call.ui

/** A number to dial; [typed] when the user entered it by hand. */
class DialTarget(val number: String, val typed: Boolean)
