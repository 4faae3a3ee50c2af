package app.crm2

/** Labels of the code sheet generator. */
data class CodesStrings(
    val title: String,
    val codeType: String,
    val admin: String,
    val client: String,
    val count: String,
    val paperSize: String,
    val generate: String,
    val registering: String,
    val registered: String,
    val registerFailed: String,
    val sharePdf: String,
    val description: String,
) {
    // Names the code sharing (ShareCodesCoroutine) reads these by.
    val inProgress: String get() = registering
    val successPrefix: String get() = registered
    val failed: String get() = registerFailed
}

/** The code sheet labels as ShareCodesCoroutine names them. */
typealias ShareStrings = CodesStrings
