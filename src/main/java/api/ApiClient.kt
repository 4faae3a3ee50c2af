package api

import auth.AuthInterceptor
import auth.TokenAuthenticator
import brand.Brand
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/** An HTTP client for the brand's API that signs its requests with the session's tokens. */
interface ApiClient {
    val baseUrl: String
    val http: OkHttpClient
}

/** The client for Cognito-signed brands: the interceptor adds the token, the authenticator refreshes it. */
class CognitoApiClient(interceptor: AuthInterceptor, authenticator: TokenAuthenticator) : ApiClient {
    override val baseUrl: String = brand.Brands.default.apiBaseUrl
    override val http: OkHttpClient =
        HttpClients.base.newBuilder().addInterceptor(interceptor).authenticator(authenticator).build()
}

/**
 * The client for a YC brand: [token] gives the current id token, [refreshed] a new one after a
 * 401, and [signOut] ends the session when no new one comes.
 */
class YcApiClient(
    brand: Brand,
    private val token: suspend () -> String?,
    private val refreshed: suspend () -> String?,
    private val signOut: suspend () -> Unit,
) : ApiClient {
    override val baseUrl: String = brand.apiBaseUrl
    override val http: OkHttpClient = HttpClients.base.newBuilder()
        .addInterceptor { chain ->
            val request = chain.request()
            val first = runBlocking { token() }
            val response = chain.proceed(request.withToken(first))
            if (response.code != 401) return@addInterceptor response
            val second = runBlocking { refreshed() }
            if (second == null) {
                runBlocking { signOut() }
                return@addInterceptor response
            }
            response.close()
            chain.proceed(request.withToken(second))
        }
        .build()

    private fun okhttp3.Request.withToken(token: String?) =
        if (token == null) this else newBuilder().header("Authorization", "Bearer $token").build()
}
