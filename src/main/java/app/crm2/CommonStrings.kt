package app.crm2

/** Common texts of the CRM screens. */
data class CommonStrings(
    val loading: String,
    val error: String,
    val cancel: String,
    val save: String,
    val saving: String,
    val create: String,
    val delete: String,
    val all: String,
    val back: String,
    val retry: String,
    val dash: String,
)
