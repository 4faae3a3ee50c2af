/*
 * Keeps the signed-in user's tokens and QR login session and hands out API clients and brand data
 * that follow the stored account's provider and brand. Tokens live in TokenStore and the QR
 * session in DataStore, mirrored in a StateFlow. restoreSession rebuilds tokens from a saved QR
 * session and fills in a legacy brand. validTokens triggers a refresh only on expiry or on
 * request. The refresh runs under a shared Mutex with per-provider cooldowns. An auth rejection
 * signs the user out. The interceptor caches are invalidated whenever stored tokens are saved or
 * cleared.
 */
package auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import api.ApiClient
import api.CognitoApiClient
import api.YcApiClient
import brand.AuthProvider
import brand.Brand
import brand.Brands
import brand.CurrentBrand
import brand.LegacySelection
import clock.ServerClock
import cognito.CognitoClient
import cognito.CognitoException
import cognito.JwtClaims
import cognito.OwnerCache
import cognito.StoredTokens
import cognito.TokenCache
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import legacy.LegacySelectionReader
import storage.TokenStore
import yc.YcAuthClient
import yc.YcAuthException
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the stored sign-in tokens and the QR login session, refreshes tokens
 * for Cognito and YC accounts and resolves the current brand.
 */
class AuthRepository(context: Context) {

    // ---- Storage and clients ----

    private val dataStore: DataStore<Preferences> = context.authDataStore
    /**
     * The token store is the single source for provider, brand and expiry; almost every public
     * method reloads it instead of caching a copy.
     */
    private val tokenStore = TokenStore(context, 20)
    private val cognitoClient = CognitoClient(1)
    private val ycAuthClientFactory: (Brand) -> YcAuthClient = { brand -> YcAuthClient(brand) }
    /**
     * Called only during restoreSession, to fill in provider and brand for stored tokens that lack
     * both.
     */
    private val legacySelectionReader: () -> LegacySelection? = LegacySelectionReader(context, 3)
    private val json = Json { ignoreUnknownKeys = true }
    private val qrSessionKey = stringPreferencesKey("qr_session_json")

    // ---- Auth state ----

    private val _qrSession = MutableStateFlow<QrSession?>(null)
    val qrSession: StateFlow<QrSession?> = _qrSession.asStateFlow()

    /**
     * lazy defers reading idTokenLoader and ownerOverrideLoader, which are declared further down,
     * until first use after construction has assigned them.
     */
    private val idTokenCache by lazy { TokenCache(idTokenLoader) }
    private val ownerCache by lazy { OwnerCache(ownerOverrideLoader) }
    val authInterceptor by lazy { AuthInterceptor(idTokenCache, ownerCache) }
    private val idTokenLoader: suspend () -> String? = { validIdToken() }
    private val ownerOverrideLoader: suspend () -> Pair<String, String>? = { ownerOverride() }
    val tokenAuthenticator by lazy { TokenAuthenticator(this) }
    private val defaultApiClient: ApiClient by lazy { CognitoApiClient(authInterceptor, tokenAuthenticator) }
    /**
     * One client per YC brand id, created on first request and reused afterwards.
     */
    private val ycApiClients = ConcurrentHashMap<String, ApiClient>()

    // ---- Token refresh ----

    private suspend fun refreshAws(tokens: StoredTokens, refreshToken: String): StoredTokens? {
        try {
            val refreshed = cognitoClient.refreshTokens(tokens.clientId, refreshToken)
            // The Cognito result passes through mergedWith against the tokens it replaces before
            // persistRefreshed saves it.
            return persistRefreshed(refreshed.mergedWith(tokens))
        } catch (e: CognitoException) {
            // A rate limit starts a 30 s cooldown, and a rejected refresh token signs out. Any
            // other error or an IOException only returns null, so stored tokens stay and the next
            // call may try again.
            when (e.code) {
                "LimitExceededException", "TooManyRequestsException" -> {
                    markRateLimited(AuthProvider.AWS)
                    l8.a_2.t()
                }
                "NotAuthorizedException", "UserNotFoundException", "UserNotConfirmedException",
                "PasswordResetRequiredException" -> {
                    l8.a_2.t()
                    handleAuthFailure(tokens)
                }
                else -> l8.a_2.t()
            }
            return null
        } catch (e: IOException) {
            l8.a_2.t()
            return null
        }
    }

    private suspend fun refreshYc(tokens: StoredTokens, refreshToken: String): StoredTokens? {
        val brand = tokens.brand()
        val startedAt = System.nanoTime()
        var shouldRetry = false
        var attempt = 0
        // Only IOExceptions loop. Any YcAuthException ends the loop at once, with the same
        // handling as the Cognito path.
        while (true) {
            try {
                val refreshed = ycAuthClientFactory(brand).refreshTokens(refreshToken)
                return persistRefreshed(refreshed)
            } catch (e: YcAuthException) {
                when (e.code) {
                    "too_many_requests" -> {
                        markRateLimited(AuthProvider.YC)
                        l8.a_2.t()
                    }
                    "user_not_found", "invalid_token", "user_disabled" -> {
                        l8.a_2.t()
                        handleAuthFailure(tokens)
                    }
                    else -> l8.a_2.t()
                }
                return null
            } catch (e: IOException) {
                // Once a non-connectivity failure was seen, later failures are retried too.
                if (!shouldRetry) {
                    // The flag is decided by the first failure. If that failure is a connectivity
                    // error, shouldRetry stays false and nothing is retried. If the first failure
                    // is a read timeout, the flag turns true, and a later UnknownHostException is
                    // still retried.
                    shouldRetry = !isConnectivityError(e)
                }
                // With delays of 1, 3, 6 and 10 s there are at most four retries, 20 s of waiting
                // in all. The index 4 gives null, which ends the loop.
                val delayMs = RETRY_DELAYS_MS.getOrNull(attempt)
                val elapsedMs = (System.nanoTime() - startedAt) / 1_000_000
                // Retries stop once the next wait would exceed 45 s in total.
                if (shouldRetry && delayMs != null && delayMs + elapsedMs <= 45_000L) {
                    attempt += 1
                    l8.a_2.t(delayMs, attempt)
                    delay(delayMs)
                    continue
                }
                l8.a_2.t(shouldRetry)
                return null
            }
        }
    }

    /**
     * Gives (sub, ownerId) only for non-YC accounts whose custom:ownerId claim differs from sub.
     * For example, sub "a" with ownerId "b" gives ("a", "b"), while equal values give null. The
     * idToken call may trigger a refresh.
     */
    private suspend fun ownerOverride(): Pair<String, String>? {
        val tokens = tokenStore.load()
        if (tokens == null || tokens.provider() == AuthProvider.YC) {
            return null
        }
        val idToken = runCatching { idToken(forceRefresh = false) }.getOrNull() ?: return null
        val ownerId = JwtClaims.claim(idToken, "custom:ownerId")?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val sub = JwtClaims.claim(idToken, "sub")?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return if (ownerId != sub) Pair(sub, ownerId) else null
    }

    // ---- Brand and API ----

    suspend fun apiClient(): ApiClient {
        // Signed-out users and Cognito accounts share the one default client. Only YC accounts get
        // a brand-specific client.
        val tokens = tokenStore.load() ?: return defaultApiClient
        if (tokens.provider() != AuthProvider.YC) {
            return defaultApiClient
        }
        val brand = tokens.brand()
        return ycApiClients.getOrPut(brand.id) {
            // The YC client receives callbacks: one for a valid token, one for a forced refresh
            // and one for signing out on failure.
            YcApiClient(brand, { validIdToken() }, { idToken(forceRefresh = true) }, { signOut() })
        }
    }

    /**
     * A Cognito account always uses the default brand's base URL, even when its stored tokens name
     * a brand.
     */
    suspend fun apiBaseUrl() =
        (tokenStore.load()?.takeIf { it.provider() == AuthProvider.YC }?.brand() ?: Brands.default).apiBaseUrl

    suspend fun brandTheme() = currentBrand().theme

    suspend fun brandName() = currentBrand().name

    suspend fun brandPortalUrl() = currentBrand().portalUrl

    suspend fun currentBrand(): Brand {
        val tokens = tokenStore.load()
        val brand = tokens?.brand() ?: Brands.default
        // Publishes the brand along with whether any tokens are stored, so every brand getter also
        // updates CurrentBrand.
        CurrentBrand.update(brand, tokens != null)
        return brand
    }

    // ---- Tokens ----

    suspend fun saveTokens(tokens: StoredTokens) {
        tokenStore.save(tokens)
        // The interceptor's caches would otherwise keep serving the previous account's token and
        // owner pair.
        idTokenCache.invalidate()
        ownerCache.clear()
    }

    /**
     * When no valid token can be had (reauth required, no refresh token, refresh failed or threw),
     * the stored id token is returned as-is, even if it has expired.
     */
    suspend fun validIdToken(): String? =
        runCatching { idToken(forceRefresh = false) }.getOrNull() ?: storedIdToken()

    suspend fun signOut() {
        // The QR session is removed before the tokens. If the process stopped between the two
        // steps, restoreSession would otherwise rebuild the cleared tokens from the saved session.
        dataStore.edit { prefs -> prefs.remove(qrSessionKey) }
        _qrSession.value = null
        clearTokens()
    }

    suspend fun clearTokens() {
        tokenStore.clear()
        idTokenCache.invalidate()
        ownerCache.clear()
    }

    suspend fun accessToken(): String? = validTokens(forceRefresh = false)?.accessToken

    suspend fun authProvider(): AuthProvider = tokenStore.load()?.provider() ?: AuthProvider.AWS

    suspend fun email(): String? {
        // Order of sources: the QR session email, then the id token's email claim, then a Cognito
        // user-attributes call. A failure in that last call yields null.
        _qrSession.value?.let { return it.email }
        validIdToken()?.let { idToken ->
            JwtClaims.claim(idToken, "email")?.let { return it }
        }
        return runCatching {
            accessToken()?.let { cognitoClient.getUserAttributes(it)["email"] }
        }.getOrNull()
    }

    suspend fun idToken(forceRefresh: Boolean): String? = validTokens(forceRefresh)?.idToken

    suspend fun ownerId(): String {
        validIdToken()?.let { idToken ->
            JwtClaims.claim(idToken, "custom:ownerId")?.takeUnless { it.isBlank() }?.let { return it }
        }
        return subject()
    }

    /** The id token's tier and role claims; null when signed out or the token carries none. */
    suspend fun fetchSubscriptionTier(): String? = validIdToken()?.let { JwtClaims.claim(it, "custom:tier") }

    suspend fun fetchXUserRole(): String? = validIdToken()?.let { JwtClaims.claim(it, "custom:role") }

    suspend fun subject(): String {
        validIdToken()?.let { idToken ->
            JwtClaims.claim(idToken, "sub")?.let { return it }
        }
        val session = _qrSession.value ?: throw IllegalStateException("Not authenticated")
        return session.sub
    }

    private suspend fun updateQrSession(tokens: StoredTokens) {
        // Does nothing without a QR session. A refresh that returns no refresh token keeps the
        // session's previous one.
        val session = _qrSession.value ?: return
        val updated = session.copy(
            idToken = tokens.idToken,
            accessToken = tokens.accessToken,
            refreshToken = tokens.refreshToken ?: session.refreshToken,
        )
        dataStore.edit { prefs -> prefs[qrSessionKey] = json.encodeToString(QrSession.serializer(), updated) }
        _qrSession.value = updated
    }

    private suspend fun validTokens(forceRefresh: Boolean): StoredTokens? {
        val tokens = tokenStore.load() ?: return null
        if (tokens.requiresReauth) {
            return null
        }
        // Expiry is checked in seconds against the server-adjusted clock. An offset of 5_000 ms
        // moves "now" 5 s forward, so tokens count as expired 5 s earlier than the local clock
        // would show.
        if (!forceRefresh && !tokens.isExpired((System.currentTimeMillis() + ServerClock.offsetMs) / 1000)) {
            return tokens
        }
        if (tokens.refreshToken == null) {
            return null
        }
        return refreshTokens(tokens)
    }

    suspend fun isSignedIn(): Boolean {
        val tokens = tokenStore.load()
        if (tokens != null && tokens.requiresReauth) {
            return false
        }
        // An expired token still counts as signed in while a refresh token exists. With no usable
        // tokens, a QR session in memory decides, unless the stored tokens demand reauth.
        if (tokens != null &&
            (tokens.refreshToken != null || !tokens.isExpired((System.currentTimeMillis() + ServerClock.offsetMs) / 1000))
        ) {
            return true
        }
        return _qrSession.value != null
    }

    suspend fun storedIdToken(): String? = tokenStore.load()?.idToken

    private suspend fun persistRefreshed(tokens: StoredTokens): StoredTokens? {
        // Signed out while the refresh was on the network: its tokens are not saved.
        if (tokenStore.load() == null) return null
        tokenStore.save(tokens)
        updateQrSession(tokens)
        return tokens
    }

    private suspend fun refreshTokens(tokens: StoredTokens): StoredTokens? {
        val provider = tokens.provider()
        val refreshToken = tokens.refreshToken ?: return null
        val now = System.currentTimeMillis() + ServerClock.offsetMs
        // The cooldown is checked before locking. A provider marked rate-limited returns null
        // until its deadline passes, without waiting on the mutex.
        if (now < (cooldowns[provider] ?: 0L)) {
            return null
        }
        // The mutex lives in the companion, so refreshes from every AuthRepository instance run
        // one at a time.
        return mutex.withLock {
            val current = tokenStore.load()
            // Signed out while this one waited for the lock: nothing is refreshed or saved.
            if (current == null) {
                null
            } else if (current.idToken != tokens.idToken) {
                // Another caller already refreshed while this one waited for the lock.
                current
            } else {
                // NonCancellable keeps a cancelled caller from stopping the refresh between the
                // network call and saving its result. Otherwise the server's rotated tokens could
                // be lost.
                withContext(NonCancellable) {
                    if (provider == AuthProvider.YC) {
                        refreshYc(tokens, refreshToken)
                    } else {
                        refreshAws(tokens, refreshToken)
                    }
                }
            }
        }
    }

    // ---- Storage (app.crm.UserLookupSuspend) ----

    /**
     * The storage reader: the storage session's keys (`POST <API base>/admin/storage/session` with the id token) for
     * the user ([subject]) at the location ([ownerId], taken as the session's tenant: a guess), in the region of the
     * brand's user pool (its id's prefix; the code names no storage region).
     */
    suspend fun currentState(): app.dialer.ui.FileUploader {
        // The base URL and token lambdas are evaluated per credentials request, so they follow the
        // account that is current at that moment.
        val session = app.s3.client.SessionCredentialsProvider({ validIdToken() }, { apiBaseUrl() }, { idToken(forceRefresh = true) })
        // For example, the pool id "eu-west-1_AbC" gives "eu-west-1". An id without '_' is passed
        // whole. The lambda calls subject() and ownerId() each time and throws when signed out.
        return app.dialer.ui.FileUploader(currentBrand().userPoolId.substringBefore('_')) { session.getCredentials(subject(), ownerId()) }
    }

    /**
     * The bucket UserLookupSuspend reads. The code names no bucket, only this member, whose name tells the plan: the
     * id token's tier ([fetchSubscriptionTier]), a guess; with none it throws, as [subject] does.
     */
    suspend fun getPlanName(): String = fetchSubscriptionTier() ?: throw IllegalStateException("No plan")

    // ---- Session restore ----

    suspend fun restoreSession() {
        val prefs = dataStore.data.first()
        // Unparseable JSON is treated as no session, and the flow is set to null.
        val session = prefs[qrSessionKey]?.let { raw ->
            runCatching { json.decodeFromString(QrSession.serializer(), raw) }.getOrNull()
        }
        _qrSession.value = session
        // Tokens are rebuilt from the QR session only when the store is empty, with provider and
        // brand left null.
        if (session != null && tokenStore.load() == null) {
            tokenStore.save(
                StoredTokens(
                    session.idToken,
                    session.accessToken,
                    session.refreshToken,
                    session.clientId,
                    session.userPoolId,
                    null,
                    null,
                )
            )
        }
        val tokens = tokenStore.load()
        if (tokens != null) {
            val legacy = legacySelectionReader()
            // Tokens saved before provider and brand were stored take them from the legacy selection.
            val migrated = if (tokens.providerWireName == null && tokens.brandId == null &&
                legacy != null && legacy.provider == AuthProvider.AWS
            ) {
                val brandId = legacy.brandId?.takeUnless { it.isBlank() }
                // Migration needs the legacy brand id to name a known brand whose provider is AWS.
                // A blank, unknown or YC brand leaves the tokens unchanged.
                if (brandId != null && Brands.byId(brandId)?.provider == AuthProvider.AWS) {
                    tokens.copy(providerWireName = AuthProvider.AWS.wireName, brandId = brandId)
                } else {
                    null
                }
            } else {
                null
            }
            if (migrated != null) {
                l8.a_2.s(migrated.brandId)
                tokenStore.save(migrated)
            }
        }
        // Publishes the brand to CurrentBrand. Any failure here is ignored so restore itself still
        // completes.
        runCatching { currentBrand() }
    }

    private suspend fun handleAuthFailure(tokens: StoredTokens) {
        // With keepSession false, every auth failure ends in signOut.
        val keepSession = false
        if (!keepSession) {
            // The QR session goes too, or the next start would rebuild the rejected tokens from it.
            signOut()
            return
        }
        l8.a_2.s()
        tokenStore.save(tokens.copy(refreshToken = null, requiresReauth = true))
        idTokenCache.invalidate()
        ownerCache.clear()
    }

    suspend fun saveQrSession(session: QrSession, provider: AuthProvider?, brandId: String?) {
        // Writes the session in three places: the persisted JSON, the flow, and the token store
        // with the given provider and brand.
        dataStore.edit { prefs -> prefs[qrSessionKey] = json.encodeToString(QrSession.serializer(), session) }
        _qrSession.value = session
        tokenStore.save(
            StoredTokens(
                session.idToken,
                session.accessToken,
                session.refreshToken,
                session.clientId,
                session.userPoolId,
                provider?.wireName,
                brandId,
            )
        )
    }

    companion object : AuthRepositoryCompanion() {
        private val mutex = Mutex()
        /**
         * Holds the server-adjusted epoch millisecond before which refreshes for that provider are
         * skipped.
         */
        private val cooldowns = ConcurrentHashMap<AuthProvider, Long>()
        private val RETRY_DELAYS_MS = longArrayOf(1_000L, 3_000L, 6_000L, 10_000L)

        // Blocks refreshes for this provider for 30 s.
        private fun markRateLimited(provider: AuthProvider) {
            cooldowns[provider] = System.currentTimeMillis() + ServerClock.offsetMs + 30_000L
        }

        private fun isConnectivityError(e: IOException): Boolean =
            e is UnknownHostException || e is ConnectException || e is NoRouteToHostException ||
                (e is SocketTimeoutException && e.message?.contains("connect", ignoreCase = true) == true)
    }
}
