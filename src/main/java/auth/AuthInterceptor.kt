package auth

import cognito.OwnerCache
import cognito.TokenCache
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the id token as a bearer token, and for an account acting for another owner that owner's
 * id with the caller's own sub.
 */
class AuthInterceptor(private val idTokenCache: TokenCache, private val ownerCache: OwnerCache) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val (token, owner) = runBlocking { idTokenCache.get() to ownerCache.get() }
        token?.let { builder.header("Authorization", "Bearer $it") }
        owner?.let { (sub, ownerId) ->
            builder.header("X-Owner-Id", ownerId)
            builder.header("X-Acting-Sub", sub)
        }
        return chain.proceed(builder.build())
    }
}
