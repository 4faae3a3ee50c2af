package app.telemetry

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Blocking JSON-over-HTTP transport of the telemetry endpoints. */
object HttpClient {
    /**
     * System property naming a base URL (e.g. "http://127.0.0.1:8080") that replaces the scheme and
     * host of every telemetry request. Unset, requests go to the URLs the callers built.
     */
    const val BASE_URL_PROPERTY = "telemetry.baseUrl"

    /** Status and Retry-After (seconds) of one response; status 0 when no response came. */
    class Response(val status: Int, val retryAfterSec: Long?)

    /** Body of the last response on the calling thread, null when there was none. */
    val responseBody = ThreadLocal<String?>()

    fun request(method: String, url: String, body: String?): Response {
        responseBody.set(null)
        val base = System.getProperty(BASE_URL_PROPERTY)?.trimEnd('/')?.ifEmpty { null }
        val target = if (base == null) url else base + url.replace(Regex("^[a-zA-Z]+://[^/]+"), "")
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(target).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            if (Telemetry.initialized) connection.setRequestProperty("User-Agent", Telemetry.info.userAgent)
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val status = connection.responseCode
            val stream = if (status >= 400) connection.errorStream else connection.inputStream
            responseBody.set(stream?.use { it.readBytes().toString(Charsets.UTF_8) })
            Response(status, connection.getHeaderField("Retry-After")?.trim()?.toLongOrNull())
        } catch (e: IOException) {
            Response(0, null)
        } finally {
            connection?.disconnect()
        }
    }
}
