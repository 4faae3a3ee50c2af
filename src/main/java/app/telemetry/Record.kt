/*
 * Immutable record of one exit report, with optional description and main-thread stack.
 */
package app.telemetry

data class Record(
    val reason: Int,
    val status: Int,
    val timestamp: Long,
    val importance: Int,
    val description: String?,
    val rssKb: Long,
    val mainStack: String?
)
