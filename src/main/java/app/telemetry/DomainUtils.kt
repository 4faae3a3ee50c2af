/*
 * Validates domain names and reduces raw host strings to a bare lowercase domain, returning null
 * when the result fails validation.
 */
package app.telemetry

import java.util.Locale

object DomainUtils {

    private val domainPattern = Regex("^[a-z0-9-]+(\\.[a-z0-9-]+)*\\.[a-z]{2,}$")

    fun isValidDomain(domain: String?): Boolean {
        if (domain == null || domain.length > 64) return false
        return domainPattern.matches(domain)
    }

    fun normalizeHost(host: String?): String? {
        if (host == null) return null
        val normalized = host.trim().lowercase(Locale.ROOT)
            .removePrefix("https://")
            .removePrefix("api.")
            .trimEnd('/')
        return if (isValidDomain(normalized)) normalized else null
    }
}
