package app.auth

/** Texts of the QR and share-code sign-in. */
data class LoginStrings(
    val title: String,
    val scanLabel: String,
    val manualLabel: String,
    val scanHint: String,
    val codeTitle: String,
    val codeLabel: String,
    val pinLabel: String,
    val submitLabel: String,
    val loadingLabel: String,
    val backLabel: String,
    val pinRequired: String,
    val invalidPin: String,
    val expired: String,
    val notFound: String,
    val notConnected: String,
)
