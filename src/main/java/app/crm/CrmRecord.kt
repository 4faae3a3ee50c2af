package app.crm

/** A person of a list edited field by field: first and last name. */
data class CrmRecord(
    val firstName: String = "",
    val lastName: String = "",
)
