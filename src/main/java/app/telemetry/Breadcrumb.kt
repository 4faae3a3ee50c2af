/*
 * Holds one timestamped, typed breadcrumb message with optional key-value data, printed in a
 * compact form.
 */
package app.telemetry

data class Breadcrumb(
    val timestamp: Long,
    val type: String,
    val msg: String,
    val data: Map<String, Any?>?
) {
    override fun toString(): String =
        "Crumb(t=$timestamp, type=$type, msg=$msg, data=$data)"
}
