package app.filter

/** The chosen filter option's id; null while none is chosen. */
data class FilterState(val selectedId: String? = null)
