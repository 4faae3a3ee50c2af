/*
 * Holds the two optional names kept for one call.
 */
package app.call.telecom

data class CallerNames(
    val mine: String?,
    val business: String?,
)
