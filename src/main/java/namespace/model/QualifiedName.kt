/*
 * Qualified name that prints as prefix:local, or as just local when the prefix is null.
 */
package namespace.model

data class QualifiedName(
    val local: String,
    val prefix: String?
) {

    override fun toString() =
        if (prefix != null)
            "$prefix:$local"
        else
            local
}
