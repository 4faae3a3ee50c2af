package cognito

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Keeps the (sub, ownerId) override the interceptor sends; [loader] works it out again after [clear]. */
class OwnerCache(private val loader: suspend () -> Pair<String, String>?) {
    private val mutex = Mutex()

    @Volatile
    private var loaded = false

    @Volatile
    private var value: Pair<String, String>? = null

    suspend fun get(): Pair<String, String>? {
        if (loaded) return value
        return mutex.withLock {
            if (!loaded) {
                value = loader()
                loaded = true
            }
            value
        }
    }

    fun clear() {
        loaded = false
        value = null
    }
}
