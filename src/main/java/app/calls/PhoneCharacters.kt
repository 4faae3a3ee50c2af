package app.calls

/** What typed input counts as a phone number. */
internal object PhoneCharacters {
    /** Digits with an optional leading "+", "*" and "#", and the separators space, no-break space, "-()./". */
    val NUMBER_REGEX = Regex("^\\+?[\\d*#\\s\\u00A0()./-]*\\d[\\d*#\\s\\u00A0()./-]*$")
}
