/*
 * Stand-in for the outside identity services (the Cognito-like user pool and the YC token
 * service), run on loopback by the tests and the start command. It issues HS256 JWTs (sub, email,
 * custom:ownerId, exp) for the users it is started with, asks those with a TOTP secret for the
 * authenticator code, trades share codes (and their PINs) for a session as the QR sign-in does,
 * and refuses a wrong password, code, PIN or token. It also keeps each user's passkeys in memory
 * for the brand API's key management (list, WebAuthn registration options and finish, rename,
 * delete), answering only a request that carries a valid id token it issued, and signs a key's
 * owner in with it (passkey sign-in options and verify). Point the app at it with the
 * system property `lanmevia.stubs` (api.HttpClients.STUB_PROPERTY) set to [baseUrl].
 */
package stubs.auth

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class IdpStandIn(
    users: List<User>,
    /** Share codes (as QR codes carry them) that sign their user in, with the PIN each asks for. */
    shareCodes: List<ShareCode> = emptyList(),
    /** Lifetime of issued id and access tokens, in seconds. */
    private val tokenSeconds: Long = 3600,
    /** Passkeys the users hold from the start. */
    passkeys: List<Key> = emptyList(),
    /** Runs while a token refresh is being answered, before the answer goes out. */
    private val duringRefresh: () -> Unit = {},
    /** How far this service's clock (its tokens' times and its answers' `Date`) runs ahead of this machine's. */
    private val clockAheadMs: Long = 0,
) {
    /**
     * A user of the pool; with [totpSecret] set, sign-in asks for the authenticator code. A null
     * [password] is an account without one, which signs in by share code or passkey.
     */
    data class User(
        val email: String,
        val password: String?,
        val totpSecret: String? = null,
        val ownerId: String? = null,
        val sub: String = UUID.nameUUIDFromBytes(email.toByteArray()).toString(),
    )

    /** A share code of [email]'s session; a null [pin] lets it in without one. */
    data class ShareCode(val code: String, val pin: String?, val email: String)

    /** A passkey of [email]'s account, made for [host]. */
    data class Key(
        val email: String,
        val name: String,
        val host: String,
        val id: String = UUID.randomUUID().toString(),
        val createdAt: Long = System.currentTimeMillis(),
        val lastUsedAt: Long? = null,
        val disabled: Boolean = false,
    )

    private val users = users.associateBy { it.email.lowercase() }
    private val shareCodes = shareCodes.associateBy { it.code }
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val refreshTokens = ConcurrentHashMap<String, User>()
    private val accessTokens = ConcurrentHashMap<String, User>()
    private val mfaSessions = ConcurrentHashMap<String, Pair<User, Long>>()
    private val keys = java.util.Collections.synchronizedList(passkeys.toMutableList())
    private val challenges = ConcurrentHashMap<String, Pair<User, String>>()
    private val signInChallenges = ConcurrentHashMap.newKeySet<String>()
    private val server = MockWebServer()

    val baseUrl: String get() = "http://127.0.0.1:${server.port}"

    fun start(): IdpStandIn = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    fun stop() = server.shutdown()

    private fun now() = System.currentTimeMillis() + clockAheadMs

    private fun answer(exchange: RecordedRequest): MockResponse {
        val body = runCatching {
            Json.parseToJsonElement(exchange.body.readUtf8()).jsonObject
        }.getOrElse { JsonObject(emptyMap()) }
        val target = exchange.getHeader("X-Amz-Target")?.substringAfter('.')
        val (status, reply) = when {
            target == "InitiateAuth" -> initiateAuth(body)
            target == "RespondToAuthChallenge" -> respondToChallenge(body)
            target == "GetUser" -> getUser(body)
            exchange.requestUrl!!.encodedPath.endsWith("/auth/refresh") -> ycRefresh(body)
            exchange.requestUrl!!.encodedPath.endsWith("/auth/share-code") -> shareCode(body)
            "/passkeys/auth/" in exchange.requestUrl!!.encodedPath -> passkeySignIn(exchange, body)
            "/passkeys" in exchange.requestUrl!!.encodedPath -> passkeys(exchange, body)
            else -> 404 to buildJsonObject { put("error", "not_found") }
        }
        return MockResponse().setResponseCode(status).setHeader("Content-Type", "application/x-amz-json-1.1")
            .setHeader("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(now()).atOffset(ZoneOffset.UTC)))
            .setBody(reply.toString())
    }

    private fun initiateAuth(body: JsonObject): Pair<Int, JsonObject> {
        val params = body["AuthParameters"]?.jsonObject ?: return error("InvalidParameterException")
        return when (body["AuthFlow"]?.jsonPrimitive?.content) {
            "USER_PASSWORD_AUTH" -> {
                val user = users[params.text("USERNAME")?.lowercase()]
                if (user?.password == null || user.password != params.text("PASSWORD")) {
                    return error("NotAuthorizedException", "Incorrect username or password.")
                }
                if (user.totpSecret == null) return 200 to authenticated(user, withRefresh = true)
                val session = UUID.randomUUID().toString()
                mfaSessions[session] = user to now() + 180_000
                200 to buildJsonObject {
                    put("ChallengeName", "SOFTWARE_TOKEN_MFA")
                    put("Session", session)
                    putJsonObject("ChallengeParameters") { put("USER_ID_FOR_SRP", user.email) }
                }
            }
            "REFRESH_TOKEN_AUTH", "REFRESH_TOKEN" -> {
                val user = refreshTokens[params.text("REFRESH_TOKEN")]
                    ?: return error("NotAuthorizedException", "Invalid Refresh Token")
                duringRefresh()
                200 to authenticated(user, withRefresh = false)
            }
            else -> error("InvalidParameterException")
        }
    }

    private fun respondToChallenge(body: JsonObject): Pair<Int, JsonObject> {
        val session = body.text("Session") ?: return error("InvalidParameterException")
        val (user, until) = mfaSessions[session]
            ?: return error("NotAuthorizedException", "Invalid session for the user, session is expired.")
        if (now() > until) {
            mfaSessions.remove(session)
            return error("NotAuthorizedException", "Invalid session for the user, session is expired.")
        }
        val code = body["ChallengeResponses"]?.jsonObject?.text("SOFTWARE_TOKEN_MFA_CODE")
        val now = now()
        val valid = (-1..1).any { step -> totp(user.totpSecret!!, now + step * 30_000L) == code }
        if (!valid) return error("CodeMismatchException", "Invalid code received for user")
        mfaSessions.remove(session)
        return 200 to authenticated(user, withRefresh = true)
    }

    private fun getUser(body: JsonObject): Pair<Int, JsonObject> {
        val user = accessTokens[body.text("AccessToken")] ?: return error("NotAuthorizedException", "Invalid Access Token")
        return 200 to buildJsonObject {
            put("Username", user.sub)
            putJsonArray("UserAttributes") {
                add(buildJsonObject { put("Name", "sub"); put("Value", user.sub) })
                add(buildJsonObject { put("Name", "email"); put("Value", user.email) })
            }
        }
    }

    private fun ycRefresh(body: JsonObject): Pair<Int, JsonObject> {
        val user = refreshTokens[body.text("refresh_token")]
            ?: return 401 to buildJsonObject { put("error", "invalid_token") }
        val tokens = issue(user)
        return 200 to buildJsonObject {
            put("id_token", tokens.first)
            put("access_token", tokens.second)
        }
    }

    private fun shareCode(body: JsonObject): Pair<Int, JsonObject> {
        fun refused(status: Int, error: String) = status to buildJsonObject { put("error", error) }
        val share = shareCodes[body.text("code")] ?: return refused(404, "not_found")
        val user = users[share.email.lowercase()] ?: return refused(404, "not_found")
        val pin = body.text("pin")
        if (share.pin != null && pin == null) return refused(428, "pin_required")
        if (share.pin != null && pin != share.pin) return refused(403, "invalid_pin")
        val (idToken, accessToken) = issue(user)
        return 200 to buildJsonObject {
            put("id_token", idToken)
            put("access_token", accessToken)
            put("refresh_token", UUID.randomUUID().toString().also { refreshTokens[it] = user })
        }
    }

    /** The key-management routes under `.../passkeys`, for the user whose id token the request carries. */
    private fun passkeys(exchange: RecordedRequest, body: JsonObject): Pair<Int, JsonObject> {
        fun refused(status: Int, error: String) = status to buildJsonObject { put("error", error) }
        val user = bearer(exchange) ?: return refused(401, "invalid_token")
        val route = exchange.requestUrl!!.encodedPath.substringAfter("/passkeys").trim('/')
        val own = synchronized(keys) { keys.filter { it.email.equals(user.email, ignoreCase = true) } }
        return when {
            route.isEmpty() && exchange.method == "GET" -> 200 to buildJsonObject {
                putJsonArray("passkeys") {
                    own.forEach { key ->
                        add(buildJsonObject {
                            put("id", key.id)
                            put("name", key.name)
                            put("createdAt", key.createdAt)
                            key.lastUsedAt?.let { put("lastUsedAt", it) }
                            put("disabled", key.disabled)
                            put("host", key.host)
                        })
                    }
                }
                // An account without a password can sign in only with its keys.
                put("required", user.password == null)
            }
            route == "register/options" -> {
                val challenge = UUID.randomUUID().toString()
                val host = exchange.getHeader("X-Forwarded-Host") ?: "localhost"
                challenges[challenge] = user to host
                200 to buildJsonObject {
                    put("challenge", challenge)
                    putJsonObject("rp") { put("id", host); put("name", host) }
                    putJsonObject("user") { put("id", user.sub); put("name", user.email); put("displayName", user.email) }
                    putJsonArray("pubKeyCredParams") { add(buildJsonObject { put("type", "public-key"); put("alg", -7) }) }
                    putJsonArray("excludeCredentials") {
                        own.forEach { key -> add(buildJsonObject { put("type", "public-key"); put("id", key.id) }) }
                    }
                }
            }
            route == "register/finish" -> {
                // The client data must answer a challenge this user was given, for a creation.
                val clientData = runCatching {
                    val raw = body["response"]!!.jsonObject.text("clientDataJSON")!!
                    Json.parseToJsonElement(Base64.getUrlDecoder().decode(raw).decodeToString()).jsonObject
                }.getOrNull() ?: return refused(400, "invalid_response")
                val (owner, host) = challenges.remove(clientData.text("challenge")) ?: return refused(400, "invalid_challenge")
                if (owner != user || clientData.text("type") != "webauthn.create") return refused(400, "invalid_challenge")
                val id = body.text("id") ?: return refused(400, "invalid_response")
                keys.add(Key(user.email, "Passkey", host, id = id))
                200 to buildJsonObject { put("id", id) }
            }
            else -> {
                val id = route.substringBefore('/')
                val key = own.firstOrNull { it.id == id } ?: return refused(404, "not_found")
                when {
                    route.endsWith("/rename") -> {
                        val name = body.text("name")?.trim().orEmpty()
                        if (name.isEmpty() || name.length > 64) return refused(400, "invalid_name")
                        synchronized(keys) { keys[keys.indexOf(key)] = key.copy(name = name) }
                        200 to buildJsonObject { put("id", id) }
                    }
                    exchange.method == "DELETE" -> {
                        keys.remove(key)
                        200 to buildJsonObject { put("id", id) }
                    }
                    else -> refused(404, "not_found")
                }
            }
        }
    }

    /**
     * Passkey sign-in: `auth/options` hands out a challenge, `auth/verify` takes the device's
     * assertion for it and signs in the owner of a known, usable key. The assertion's signature is
     * not checked (no public key is kept), only its challenge, type and key.
     */
    private fun passkeySignIn(exchange: RecordedRequest, body: JsonObject): Pair<Int, JsonObject> {
        fun refused(status: Int, error: String) = status to buildJsonObject { put("error", error) }
        val host = exchange.getHeader("X-Forwarded-Host") ?: "localhost"
        if (exchange.requestUrl!!.encodedPath.endsWith("/auth/options")) {
            val challenge = UUID.randomUUID().toString()
            signInChallenges.add(challenge)
            return 200 to buildJsonObject {
                put("challenge", challenge)
                put("rpId", host)
                put("userVerification", "preferred")
            }
        }
        val clientData = runCatching {
            val raw = body["response"]!!.jsonObject.text("clientDataJSON")!!
            Json.parseToJsonElement(Base64.getUrlDecoder().decode(raw).decodeToString()).jsonObject
        }.getOrNull() ?: return refused(400, "invalid_response")
        if (!signInChallenges.remove(clientData.text("challenge")) || clientData.text("type") != "webauthn.get") {
            return refused(400, "invalid_challenge")
        }
        val key = synchronized(keys) { keys.firstOrNull { it.id == body.text("id") && !it.disabled } }
            ?: return refused(401, "unknown_key")
        val user = users[key.email.lowercase()] ?: return refused(401, "unknown_key")
        synchronized(keys) { keys[keys.indexOf(key)] = key.copy(lastUsedAt = now()) }
        val (idToken, accessToken) = issue(user)
        return 200 to buildJsonObject {
            put("id_token", idToken)
            put("access_token", accessToken)
            put("refresh_token", UUID.randomUUID().toString().also { refreshTokens[it] = user })
        }
    }

    /** The user of the request's `Authorization: Bearer` id token, if this stand-in signed it and it has not expired. */
    private fun bearer(exchange: RecordedRequest): User? {
        val token = exchange.getHeader("Authorization")?.removePrefix("Bearer ") ?: return null
        val parts = token.split('.')
        if (parts.size != 3) return null
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        val signature = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal("${parts[0]}.${parts[1]}".toByteArray()))
        if (signature != parts[2]) return null
        val claims = Json.parseToJsonElement(Base64.getUrlDecoder().decode(parts[1]).decodeToString()).jsonObject
        if ((claims.text("exp")?.toLongOrNull() ?: 0) <= now() / 1000) return null
        if (claims.text("token_use") != "id") return null
        return users[claims.text("email")?.lowercase()]
    }

    private fun authenticated(user: User, withRefresh: Boolean): JsonObject {
        val (idToken, accessToken) = issue(user)
        return buildJsonObject {
            putJsonObject("AuthenticationResult") {
                put("IdToken", idToken)
                put("AccessToken", accessToken)
                put("ExpiresIn", tokenSeconds)
                put("TokenType", "Bearer")
                if (withRefresh) {
                    put("RefreshToken", UUID.randomUUID().toString().also { refreshTokens[it] = user })
                }
            }
        }
    }

    private fun issue(user: User): Pair<String, String> {
        val exp = now() / 1000 + tokenSeconds
        val id = jwt(buildJsonObject {
            put("sub", user.sub)
            put("email", user.email)
            put("custom:ownerId", user.ownerId ?: user.sub)
            put("token_use", "id")
            put("exp", exp)
        })
        val access = jwt(buildJsonObject {
            put("sub", user.sub)
            put("token_use", "access")
            put("jti", UUID.randomUUID().toString())
            put("exp", exp)
        })
        accessTokens[access] = user
        return id to access
    }

    private fun jwt(claims: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val head = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return "$head.$payload." + encoder.encodeToString(mac.doFinal("$head.$payload".toByteArray()))
    }

    private fun error(type: String, message: String = type) =
        400 to buildJsonObject { put("__type", type); put("message", message) }

    private fun JsonObject.text(name: String) = this[name]?.jsonPrimitive?.content

    companion object {
        /** The RFC 6238 code (SHA-1, 30 s, 6 digits) of [secret] at [timeMs], as an authenticator app shows it. */
        fun totp(secret: String, timeMs: Long): String {
            val counter = timeMs / 30_000L
            val message = ByteArray(8) { i -> (counter ushr (8 * (7 - i))).toByte() }
            val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA1")) }
            val hash = mac.doFinal(message)
            val offset = hash.last().toInt() and 0x0f
            val binary = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
                ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
            return (binary % 1_000_000).toString().padStart(6, '0')
        }
    }
}
