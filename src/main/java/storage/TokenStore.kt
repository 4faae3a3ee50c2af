package storage

import android.content.Context
import cognito.StoredTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Keeps the signed-in session's tokens in the app's private preferences, as JSON. [variant] is
 * the compiled default-argument mask its caller passes.
 */
class TokenStore(context: Context, private val variant: Int = 0) {
    private val prefs = context.getSharedPreferences("auth_tokens", Context.MODE_PRIVATE)
    private val json = Json { ignoreUnknownKeys = true }

    /** The stored tokens; unreadable JSON counts as none. */
    suspend fun load(): StoredTokens? = withContext(Dispatchers.IO) {
        prefs.getString(KEY, null)?.let { raw ->
            runCatching { json.decodeFromString(StoredTokens.serializer(), raw) }.getOrNull()
        }
    }

    suspend fun save(tokens: StoredTokens) = withContext(Dispatchers.IO) {
        prefs.edit().putString(KEY, json.encodeToString(StoredTokens.serializer(), tokens)).commit()
        Unit
    }

    suspend fun clear() = withContext(Dispatchers.IO) {
        prefs.edit().remove(KEY).commit()
        Unit
    }

    private companion object {
        const val KEY = "tokens_json"
    }
}
