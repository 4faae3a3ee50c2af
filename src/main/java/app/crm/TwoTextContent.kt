package app.crm

/** Two texts, of which a two-slot content shows one by its slot. */
data class TwoTextContent(
    val primaryText: String,
    val secondaryText: String,
)
