/*
 * Holds registration texts as constants on a single object, and current() returns that object
 * itself. Each failure title has a matching Hint constant, named by adding the suffix; the
 * registered, registering and unregistered titles have none.
 */
package common

/** The SIP registration diagnoses the account rows show: a title per result and a hint on what to do (English only). */
object Messages {
    /**
     * It returns the same object every time, so callers need no locale lookup.
     */
    fun current(): Messages = this

    /**
     * These three are plain status texts, and the rows show no hint with them.
     */
    const val regRegistered = "Registered"
    const val regInProgress = "Registering…"
    const val regCleared = "Unregistered"
    const val regAuthFailed = "Wrong login or password"
    const val regAuthFailedHint = "Check the user name, password and auth ID."
    const val regForbidden = "Access denied"
    const val regForbiddenHint = "The server refuses this account; ask your provider."
    const val regNotFound = "Account not found"
    const val regNotFoundHint = "Check the user name and the domain."
    /**
     * Timeout and no response are separate titles, and each has its own hint.
     */
    const val regTimeout = "Server timed out"
    const val regTimeoutHint = "Check the server address, port and transport."
    const val regUnavailable = "Temporarily unavailable"
    const val regUnavailableHint = "Try again in a few minutes."
    const val regBusy = "Server busy"
    const val regBusyHint = "Try again later."
    const val regServerError = "Server error"
    const val regServerErrorHint = "The server failed; try again later or ask your provider."
    const val regServiceUnavailable = "Service unavailable"
    const val regServiceUnavailableHint = "The service is down or overloaded; try again later."
    const val regBadParameters = "Wrong account settings"
    const val regBadParametersHint = "Check the SIP address, domain and proxy."
    const val regNoResponse = "No response from the server"
    const val regNoResponseHint = "Check the server address and your network."
    const val regDnsError = "Server name not found"
    const val regDnsErrorHint = "Check the domain or proxy name."
    const val regTlsError = "Secure connection failed"
    const val regTlsErrorHint = "Check the TLS port and the server's certificate, or use another transport."
    const val regNetworkError = "Network error"
    const val regNetworkErrorHint = "Check your internet connection."
    /**
     * This is the only generic failure pair; the titles above each name a specific failure.
     */
    const val regUnknownError = "Registration failed"
    const val regUnknownErrorHint = "Check the account settings and try again."
}
