// Stand-in for the SIP accounts API (not served here): a small HTTP server on loopback keeping
// SIP accounts in memory, one set per user (a Bearer JWT's `sub`, else the token itself). GET /accounts lists them; POST /accounts/add,
// /accounts/update and /accounts/delete change them. Before an add or update it runs a live
// registration test: the account's host must resolve and take a TCP connection on its port
// (the outbound proxy's, when one is given); a failed test is answered 422 `test_failed` with the
// result, unless the request carries force. Paths are matched by their end, so the app's own
// prefix (e.g. /sip) may stay. Point the app at it with the system property
// app.account.ExtraSync.BASE_URL_PROPERTY = [baseUrl].
package stubs.accounts

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SipAccountsServer : AutoCloseable {
    /** Accounts by user (a Bearer JWT's `sub`, else the token), each list in the order added. */
    val accounts = mutableMapOf<String, MutableList<JSONObject>>()
    private var nextId = 1

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.let(::user)
        val path = exchange.requestURI.path.trimEnd('/')
        val (status, answer) = try {
            when {
                token.isNullOrEmpty() -> 401 to error("unauthorized")
                exchange.requestMethod == "GET" && path.endsWith("/accounts") -> list(token)
                exchange.requestMethod != "POST" -> 405 to error("method_not_allowed")
                path.endsWith("/accounts/add") -> save(token, null, JSONObject(body))
                path.endsWith("/accounts/update") -> {
                    val request = JSONObject(body)
                    save(token, request.optString("accountId"), request)
                }
                path.endsWith("/accounts/delete") -> delete(token, JSONObject(body).optString("accountId"))
                else -> 404 to error("not_found")
            }
        } catch (e: Exception) {
            400 to error("bad_request")
        }
        val bytes = answer.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun list(token: String): Pair<Int, String> = synchronized(this) {
        200 to JSONObject().put("accounts", JSONArray(accounts[token].orEmpty())).toString()
    }

    /**
     * Adds (no [accountId]) or updates an account. Host and username are required; the test runs
     * outside the lock, and its result is kept as lastTest.
     */
    private fun save(token: String, accountId: String?, request: JSONObject): Pair<Int, String> {
        val host = request.optString("host")
        if (host.isBlank() || request.optString("username").isBlank()) return 400 to error("invalid_account")
        if (accountId != null && find(token, accountId) == null) return 404 to error("not_found")
        val test = liveTest(request)
        if (!test.getBoolean("ok") && !request.optBoolean("force", false)) {
            return 422 to JSONObject().put("error", "test_failed").put("result", test).toString()
        }
        val now = now()
        synchronized(this) {
            val list = accounts.getOrPut(token) { mutableListOf() }
            val existing = accountId?.let { id -> list.firstOrNull { it.getString("id") == id } }
            val account = JSONObject()
            for (field in FIELDS) account.put(field, if (request.has(field)) request.get(field) else JSONObject.NULL)
            account.put("port", request.optInt("port", 5060))
            account.put("transport", request.optString("transport").ifBlank { "udp" })
            account.put("enabled", request.optBoolean("enabled", true))
            account.put("id", existing?.getString("id") ?: (nextId++).toString())
            account.put("createdAt", existing?.getString("createdAt") ?: now)
            account.put("updatedAt", now)
            account.put("lastTest", test)
            if (existing != null) list[list.indexOf(existing)] = account else list.add(account)
            return 200 to JSONObject().put("account", account).toString()
        }
    }

    private fun delete(token: String, accountId: String): Pair<Int, String> = synchronized(this) {
        val account = find(token, accountId) ?: return 404 to error("not_found")
        accounts.getValue(token).remove(account)
        200 to JSONObject().put("ok", true).toString()
    }

    private fun find(token: String, accountId: String): JSONObject? = synchronized(this) {
        accounts[token]?.firstOrNull { it.getString("id") == accountId }
    }

    /** Resolves the registrar (outbound proxy "host[:port]" or host:port) and opens a TCP connection to it. */
    private fun liveTest(request: JSONObject): JSONObject {
        val proxy = if (request.isNull("outboundProxy")) "" else request.optString("outboundProxy")
        val host = proxy.substringBefore(':').ifBlank { request.optString("host") }
        val port = proxy.substringAfter(':', "").toIntOrNull() ?: request.optInt("port", 5060)
        val started = System.nanoTime()
        val result = JSONObject().put("digest", false)
        val address = try {
            InetAddress.getByName(host)
        } catch (e: Exception) {
            return result.put("ok", false).put("stage", "dns").put("summary", "host $host not found")
        }
        return try {
            Socket().use { it.connect(InetSocketAddress(address, port), CONNECT_TIMEOUT_MS) }
            result.put("ok", true).put("stage", "connect").put("summary", "reached $host:$port")
                .put("latencyMs", (System.nanoTime() - started) / 1_000_000)
        } catch (e: Exception) {
            result.put("ok", false).put("stage", "connect").put("summary", "cannot reach $host:$port")
        }
    }

    /** The user a token stands for: a JWT's `sub` claim, else the token itself. */
    private fun user(token: String): String =
        runCatching { JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).getString("sub") }.getOrDefault(token)

    private fun error(code: String) = JSONObject().put("error", code).toString()

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private companion object {
        const val CONNECT_TIMEOUT_MS = 1500
        val FIELDS = listOf("label", "host", "username", "authUsername", "password", "outboundProxy")
    }
}
