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

    // Names the codes panel (FilterPanel) reads these by.
    val choiceTitle: String get() = codeType
    val firstChoiceLabel: String get() = admin
    val secondChoiceLabel: String get() = client
    val queryLabel: String get() = count
    val typeTitle: String get() = paperSize
    val submit: String get() = generate
}

/** The code sheet labels as ShareCodesCoroutine names them. */
typealias ShareStrings = CodesStrings

/** The code sheet labels as the codes panel (FilterPanel) names them. */
typealias LookupStrings = CodesStrings
