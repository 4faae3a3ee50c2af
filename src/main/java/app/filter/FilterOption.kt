package app.filter

/** One chip of a filter row. */
data class FilterOption(val id: String)
