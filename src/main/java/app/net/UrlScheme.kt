/*
 * Describes a URL scheme and its default port. The companion registers http, https, ws and wss,
 * and schemesByName maps each exact name to its scheme, so looking up "HTTPS" finds nothing.
 */
package app.net

data class UrlScheme(
    val protocolName: String,
    val defaultPort: Int,
) {
    override fun toString(): String = "Scheme(protocolName=$protocolName, defaultPort=$defaultPort)"

    companion object {
        val HTTPS = UrlScheme("https", 443)
        val HTTP = UrlScheme("http", 80)
        private val SCHEMES = listOf(
            HTTP,
            HTTPS,
            UrlScheme("ws", 80),
            UrlScheme("wss", 443)
        )
        val schemesByName = SCHEMES.associateBy { it.protocolName }
    }
}
