package app.crm

/**
 * One API key of the CRM settings: the server's [field] name (as rotated by
 * [CrmApiClient.postAndCheckOk] and dated by [CrmApiClient.listSecrets]), its [label], what it is
 * for, an input [placeholder], and whether the value spans several lines (a JSON document).
 */
class ApiKeyEntry(
    val field: String,
    val label: String,
    val description: String,
    val placeholder: String,
    val multiline: Boolean,
)

/** One API key as its card (EditableFieldCardContent) names it. */
typealias EditableField = ApiKeyEntry
