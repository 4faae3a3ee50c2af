/*
 * Holds the default English texts for the authenticator-code sign-in step. Any of them can be
 * replaced through a named constructor argument or copy(), and the data class compares instances
 * by all ten strings.
 */
package app.auth

/** Strings for the TOTP (authenticator) challenge step. */
data class TotpStepStrings(
    val title: String = "Code from the authenticator app",
    val hint: String =
        "Two-factor authentication is on for this account. " +
            "Open the authenticator app on your phone and enter the current 6-digit code.",
    val codeLabel: String = "Code",
    val submit: String = "Confirm",
    val verifying: String = "Checking…",
    val back: String = "Back to password",
    val wrongCode: String =
        "Wrong code. Check that the time on your phone is set automatically and " +
            "enter the current code.",
    val expired: String =
        "The sign-in attempt has expired. Enter your password again.",
    val noNetwork: String =
        "No connection. Check the network and try the code again.",
    val failed: String =
        "Could not check the code. Wait a minute and sign in again.",
) {
    /**
     * The empty companion gives a receiver for extension members declared on
     * TotpStepStrings.Companion.
     */
    companion object
}
