package app.crm

/** Where CRM requests go: the URLs the code builds, or a base URL set for all of them. */
object CrmBaseUrl {
    /**
     * System property naming a base URL (e.g. "http://127.0.0.1:8080") that replaces the scheme and
     * host of every CRM request. Unset, requests go to the URLs the callers built.
     */
    const val PROPERTY = "crm.baseUrl"

    fun target(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/')?.ifEmpty { null } ?: return url
        return base + url.replace(Regex("^[a-zA-Z]+://[^/]+"), "")
    }
}
