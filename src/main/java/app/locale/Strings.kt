package app.locale

/** The in-call screen's texts. */
class Strings
