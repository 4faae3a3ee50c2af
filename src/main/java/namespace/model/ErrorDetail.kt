/*
 * Error detail whose toString prints the message and then the code, for example "Not found (404)".
 */
package namespace.model

data class ErrorDetail(val code: Int, val message: String?) : ErrorBase() {

    override fun toString() = "$message (${code})"
}
