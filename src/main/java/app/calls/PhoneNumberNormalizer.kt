package app.calls

import java.net.URLDecoder

/**
 * PhoneNumberNormalizer extracts and validates a phone number from user input.
 */
object PhoneNumberNormalizer {

    /** Emergency numbers. */
    val EMERGENCY_NUMBERS = setOf("112", "911", "999", "000", "08", "110", "118", "119")

    /** Phone number pattern: optional + then 2 to 6 digits. */
    val PHONE_NUMBER_PATTERN = Regex("^\\+?[0-9]{2,6}$")

    /**
     * Normalize user input to a phone number.
     * Returns null if the input is not a valid phone number.
     */
    fun normalize(raw: String): String? {
        val trimmed = raw.trim()

        // Strip tel:, sip: and sips: prefixes
        var digits = trimmed
            .removePrefix("tel:")
            .removePrefix("sip:")
            .removePrefix("sips:")

        // Strip @domain portion
        val atIndex = digits.indexOf('@')
        // The domain is cut before parameters, so "sip:123@host;x=1" gives "123".
        if (atIndex >= 0) {
            digits = digits.substring(0, atIndex)
        }

        // Strip URI parameters
        val paramIndex = digits.indexOf(';')
        if (paramIndex >= 0) {
            digits = digits.substring(0, paramIndex)
        }

        // URL decode; the undecoded text is kept if decoding fails
        try {
            // Plus is escaped first so URLDecoder keeps it instead of turning it into a space:
            // "+49" becomes "%2B49", then decodes back to "+49".
            digits = URLDecoder.decode(digits.replace("+", "%2B"), "UTF-8")
        } catch (e: Throwable) {
        }

        // Remove separators
        digits = digits.filterNot { it == ' ' || it == '-' || it == '(' || it == ')' || it == '.' }

        // After separators go, "tel:+1 (23) 4" is "+1234" and matches; seven or more digits return
        // null.
        if (!PHONE_NUMBER_PATTERN.matches(digits)) return null

        // Strip leading +
        return digits.removePrefix("+")
    }
}
