/*
 * Gets temporary storage credentials from a server over HTTP and caches one entry, keyed by
 * identity and tenant. getCredentials takes a mutex shared by all instances. It returns the cached
 * entry while that entry matches the request and has not expired, returns null during a back-off
 * window, and otherwise calls fetchSession. fetchSession reads a bearer token and a host, posts to
 * the session endpoint, checks the JSON reply and stores the result. Each failure after a request
 * is attempted goes through backOff.
 */
package app.s3.client

import java.io.IOException
import java.time.Instant
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import logging.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The three lambdas supply the bearer token, the server base URL and an optional token refresh. A
 * null result or a thrown exception from the first two makes fetchSession return null without a
 * back-off.
 */
class SessionCredentialsProvider(
    private val tokenReader: suspend () -> String?,
    private val sessionFetcher: suspend () -> String?,
    private val refreshHandler: (suspend () -> String?)?,
) {

    private val http: OkHttpClient = HttpClient.shared()
    private val clockMillis: () -> Long = System::currentTimeMillis

    /**
     * Because the mutex is held across the fetch, concurrent callers wait instead of sending
     * parallel requests.
     */
    suspend fun getCredentials(identity: String, tenant: String): AwsCredentials? = mutex.withLock {
        val now = clockMillis()
        cachedSession?.let { cached ->
            if (cached.identity == identity && cached.tenant == tenant && cached.expiresAt > now) {
                return@withLock cached.credentials
            }
        }
        // While a back-off from an earlier failure is active, don't hit the network.
        if (now < cacheUntil) return@withLock null
        fetchSession(identity, tenant)
    }

    suspend fun fetchSession(identity: String, tenant: String): AwsCredentials? {
        val token = runCatching { tokenReader() }.getOrNull() ?: return null
        val host = runCatching { sessionFetcher() }.getOrNull() ?: return null
        val baseUrl = host.trimEnd('/')

        var response = postSession(baseUrl, token) ?: return null
        // Only a 401 triggers the refresh. The retry happens once, and only if the refresh returns
        // a different non-null token. Otherwise the 401 reaches backOff as http_401.
        if (response.first == 401 && refreshHandler != null) {
            val freshToken = runCatching { refreshHandler?.invoke() }.getOrNull()
            if (freshToken != null && freshToken != token) {
                response = postSession(baseUrl, freshToken) ?: return null
            }
        }

        val (code, body) = response
        if (code !in 200..299) {
            backOff("http_$code")
            return null
        }

        val payload = runCatching { json.decodeFromString(SessionResponse.serializer(), body) }
            .getOrNull()
        if (payload == null) {
            backOff("bad_response")
            return null
        }
        if (payload.type != "aws" && payload.type != "yc") {
            backOff("bad_response")
            return null
        }
        // A null or blank tenant in the reply is accepted, but a non-blank one must equal the
        // requested tenant exactly.
        if (!payload.tenant.isNullOrBlank() && payload.tenant != tenant) {
            backOff("tenant_mismatch")
            return null
        }
        val aws = payload.credentials
        if (aws == null || aws.accessKeyId.isBlank() || aws.secretKey.isBlank() || aws.sessionToken.isBlank()) {
            backOff("no_credentials")
            return null
        }

        val now = clockMillis()
        // Expiry in epoch millis comes from the ISO-8601 expiration if it parses, else from
        // expiresIn seconds if positive, else 30 s from now. For example, expiresIn 3600 at now
        // 1_000_000 gives 4_600_000.
        val expiryMillis = aws.expiration?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
            ?: payload.expiresIn?.takeIf { it > 0 }?.let { now + it * 1000 }
            ?: (now + 30_000L)

        // Integer division truncates, so 4_600_999 ms becomes 4600 s.
        val credentials = AwsCredentials(aws.accessKeyId, aws.secretKey, aws.sessionToken, expiryMillis / 1000)
        // Entries are reused until 5 min before expiry, but for at least 30 s and never past expiry. With
        // expiresIn 3600, reuse lasts 3300 s; with expiresIn 60, it lasts 30 s.
        cachedSession = CachedCredentials(
            identity,
            tenant,
            credentials,
            min(expiryMillis, max(now + 30_000L, expiryMillis - 300_000L)),
        )
        return credentials
    }

    /**
     * Turns an IOException into a back-off and a null result instead of letting it propagate.
     */
    private suspend fun postSession(
        baseUrl: String,
        token: String,
    ): Pair<Int, String>? {
        return try {
            postSession0(baseUrl, token)
        } catch (_: IOException) {
            backOff("network")
            null
        }
    }

    /**
     * Posts an empty JSON object with the bearer token and returns the status code with the body
     * text, or an empty string if there is no body. The blocking call runs on the IO dispatcher.
     */
    suspend fun postSession0(
        baseUrl: String,
        token: String,
    ): Pair<Int, String> {
        val request = Request.Builder()
            .url("$baseUrl/admin/storage/session")
            .header("Authorization", "Bearer $token")
            .post("{}".toRequestBody(JSON_MEDIA_TYPE))
            .build()
        return withContext(Dispatchers.IO) {
            http.newCall(request).execute().use { response ->
                response.code to (response.body?.string() ?: "")
            }
        }
    }

    /**
     * Starts or extends a ten-minute window during which getCredentials returns null. Only the
     * first back-off since the last reset is logged, with its reason.
     */
    fun backOff(reason: String) {
        cacheUntil = clockMillis() + 600_000L
        if (!networkErrorReported) {
            networkErrorReported = true
            Log.warn(reason)
        }
    }

    // Shared by all instances, so every provider sees the same cached session and back-off.
    companion object {
        private val json: Json = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }
        private val JSON_MEDIA_TYPE = "application/json".toMediaType()
        private val mutex: Mutex = Mutex()

        /**
         * Holds only one entry, so a fetch for another identity or tenant replaces it.
         */
        @Volatile
        private var cachedSession: CachedCredentials? = null

        @Volatile
        private var cacheUntil: Long = 0L

        @Volatile
        private var networkErrorReported: Boolean = false

        internal fun reset() {
            cachedSession = null
            cacheUntil = 0L
            networkErrorReported = false
        }
    }
}
