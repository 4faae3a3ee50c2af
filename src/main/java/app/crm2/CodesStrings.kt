package app.crm2

/** Texts of the code generator. */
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
    val hint: String,
)
