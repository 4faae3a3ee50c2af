/*
 * Each public call builds an OkHttp request with a Bearer header, executes it synchronously inside
 * withContext(Dispatchers.IO) and wraps the outcome in runCatching. Network errors, non-2xx
 * statuses and mapping problems therefore come back as Result failures rather than escaping to the
 * caller. Add and update share one private sender that serialises the draft to JSON. Responses go
 * through a lenient parser that falls back to an empty object, and two extension mappers turn them
 * into ExtraAccount and AccountTestResult. The class holds no mutable state; the client and the
 * URL provider are injected.
 */
package app.account

import app.lifecycle.SipUrlCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

// SIP account CRUD over the server's `/accounts` endpoints: list, add, update
// and delete. All calls suspend and run on [Dispatchers.IO]; the base URL comes
// from [SipUrlCoroutine] and every request carries a Bearer token.
//
// A 422 `test_failed` answer to [addAccount]/[updateAccount] surfaces as
// [TestFailedException] carrying the structured [AccountTestResult].
class SipAccountRepository(
    internal val client: OkHttpClient,
    internal val transport: SipUrlCoroutine,
) {

    suspend fun fetchAccounts(token: String): Result<List<ExtraAccount>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // transport.invoke() supplies the base URL; toHttpUrl throws on a malformed
                // result, and runCatching turns that into a failure.
                val url = (transport.invoke() + "/accounts").toHttpUrl()
                val request = Request.Builder().url(url).apply { addAuthorization(token) }.get().build()
                client.newCall(request).execute().use { resp ->
                    val body = resp.readJsonBody()
                    // A missing or non-array `accounts` field yields an empty list, not a failure.
                    val arr = body.optJSONArray("accounts") ?: return@runCatching emptyList<ExtraAccount>()
                    buildList {
                        for (i in 0 until arr.length()) {
                            // Non-object entries are skipped silently, so the returned list can be
                            // shorter than the JSON array.
                            val obj = arr.optJSONObject(i) ?: continue
                            add(obj.toAccount())
                        }
                    }
                }
            }
        }

    /**
     * Passes no accountId, so the request body omits that key entirely.
     */
    suspend fun addAccount(
        token: String,
        draft: ExtraAccountDraft,
        force: Boolean,
    ): Result<ExtraAccount> = sendAccount(token, "/accounts/add", accountId = null, draft = draft, force = force)

    suspend fun updateAccount(
        token: String,
        accountId: String,
        draft: ExtraAccountDraft,
        force: Boolean,
    ): Result<ExtraAccount> = sendAccount(token, "/accounts/update", accountId = accountId, draft = draft, force = force)

    private suspend fun sendAccount(
        token: String,
        path: String,
        accountId: String?,
        draft: ExtraAccountDraft,
        force: Boolean,
    ): Result<ExtraAccount> =
        withContext(Dispatchers.IO) {
            runCatching {
                val body = JSONObject().apply {
                    if (accountId != null) put("accountId", accountId)
                    put("label", draft.label)
                    put("host", draft.host)
                    put("port", draft.port)
                    put("transport", draft.transport)
                    put("username", draft.username)
                    // Absent optional fields are sent as explicit JSON null, because
                    // JSONObject.put with a Kotlin null would drop the key instead.
                    put("authUsername", draft.authUsername ?: JSONObject.NULL)
                    put("password", draft.password)
                    put("outboundProxy", draft.outboundProxy ?: JSONObject.NULL)
                    put("enabled", draft.enabled)
                    // The flag is only added when true; with force=false the key is absent rather
                    // than false.
                    if (force) put("force", true)
                }
                val request = Request.Builder()
                    .url(transport() + path)
                    .apply { addAuthorization(token) }
                    .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
                    .build()
                client.newCall(request).execute().use { resp ->
                    val obj = resp.parseJson()
                    // This check runs before the generic success check, so a failed connection
                    // test becomes TestFailedException instead of a plain error string. Because it
                    // is thrown inside runCatching, the caller receives it as Result.failure. If
                    // `result` is absent, a placeholder with stage and summary `test_failed` is
                    // used.
                    if (resp.code == 422 && obj.optString("error") == "test_failed") {
                        throw TestFailedException(
                            obj.optJSONObject("result")?.toTestResult()
                                ?: AccountTestResult(
                                    ok = false,
                                    stage = "test_failed",
                                    summary = "test_failed",
                                    latencyMs = null,
                                    digest = false,
                                ),
                        )
                    }
                    if (!resp.isSuccessful) {
                        // Example: a 500 with an empty or non-JSON body gives "sip API error: HTTP
                        // 500", while a body {"error":"bad"} gives "bad".
                        val err = obj.optString("error").ifBlank { "sip API error: HTTP ${resp.code}" }
                        throw IllegalStateException(err)
                    }
                    // A 2xx response without an `account` object still counts as a failure.
                    obj.optJSONObject("account")?.toAccount() ?: throw IllegalStateException("account missing")
                }
            }
        }

    suspend fun deleteAccount(token: String, accountId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val body = JSONObject().put("accountId", accountId)
                val request = Request.Builder()
                    .url(transport() + "/accounts/delete")
                    .apply { addAuthorization(token) }
                    .post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
                    .build()
                client.newCall(request).execute().use { resp ->
                    val obj = resp.parseJson()
                    // The body is parsed but otherwise ignored; only the status code decides
                    // success, apart from the error text.
                    if (!resp.isSuccessful) {
                        val err = obj.optString("error").ifBlank { "sip API error: HTTP ${resp.code}" }
                        throw IllegalStateException(err)
                    }
                }
            }
        }

    internal fun Request.Builder.addAuthorization(token: String): Request.Builder =
        addHeader("Authorization", "Bearer $token")

    // A missing or unparsable body yields an empty object.
    private fun Response.parseJson(): JSONObject =
        (body?.string() ?: "").let { text ->
            runCatching { JSONObject(text) }.getOrDefault(JSONObject())
        }

    /**
     * Uses the same error-message rule as sendAccount, without the 422 special case, and returns
     * the parsed body only on 2xx.
     */
    internal fun Response.readJsonBody(): JSONObject {
        val obj = parseJson()
        if (!isSuccessful) {
            val err = obj.optString("error").ifBlank { "sip API error: HTTP $code" }
            throw IllegalStateException(err)
        }
        return obj
    }

    /**
     * Defaults apply when fields are absent: port 5060, transport "udp" when blank, enabled true,
     * and empty strings elsewhere. isNull is true for both a missing key and a JSON null, so
     * authUsername and outboundProxy become null in either case.
     */
    private fun JSONObject.toAccount(): ExtraAccount = ExtraAccount(
        id = optString("id"),
        label = optString("label"),
        host = optString("host"),
        port = optInt("port", 5060),
        transport = optString("transport").ifBlank { "udp" },
        username = optString("username"),
        authUsername = if (isNull("authUsername")) null else optString("authUsername"),
        password = optString("password"),
        outboundProxy = if (isNull("outboundProxy")) null else optString("outboundProxy"),
        enabled = optBoolean("enabled", true),
        createdAt = optString("createdAt"),
        updatedAt = optString("updatedAt"),
        lastTest = optJSONObject("lastTest")?.toTestResult(),
    )

    /**
     * latencyMs is null only when the key is absent; a present JSON null falls back to 0 through
     * optLong.
     */
    private fun JSONObject.toTestResult(): AccountTestResult = AccountTestResult(
        ok = optBoolean("ok", false),
        stage = optString("stage"),
        summary = optString("summary"),
        latencyMs = if (has("latencyMs")) optLong("latencyMs") else null,
        digest = optBoolean("digest", false),
    )

    internal companion object {
        // Shared by the add, update and delete request bodies.
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
