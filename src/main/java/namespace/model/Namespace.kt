/*
 * Namespace URI paired with an optional prefix, and equality compares both fields.
 */
package namespace.model

data class Namespace(
    val uri: String,
    val prefix: String?
) {

    override fun toString() = "Namespace(uri=$uri, prefix=$prefix)"
}
