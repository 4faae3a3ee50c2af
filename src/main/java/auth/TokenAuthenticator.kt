package auth

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** On a 401, refreshes the id token once and repeats the request with it. */
class TokenAuthenticator(private val repository: AuthRepository) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that already failed after a refresh is not tried a third time.
        if (response.priorResponse != null) return null
        val token = runBlocking { repository.idToken(forceRefresh = true) } ?: return null
        return response.request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
