package cognito

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Keeps the id token the interceptor serves; [loader] fetches it again after [invalidate]. */
class TokenCache(private val loader: suspend () -> String?) {
    private val mutex = Mutex()

    @Volatile
    private var token: String? = null

    suspend fun get(): String? = token ?: mutex.withLock { token ?: loader().also { token = it } }

    fun invalidate() {
        token = null
    }
}
