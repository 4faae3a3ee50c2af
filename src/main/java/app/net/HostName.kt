/*
 * Identifies a host by its name; toString returns only the name.
 */
package app.net

data class HostName(
    val name: String,
) : HostIdentifier() {
    override fun toString(): String = name
}
