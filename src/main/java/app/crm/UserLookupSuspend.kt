package app.crm

import app.dialer.ui.FileUploader
import app.logging.Log2

class UserLookupSuspend(private val repository: AppConfigHolder, private val key: String) {
    /// Resolves the value stored under `users/<owner>/<key>`; null when there is no owner,
    /// the lookup fails, or the result is blank.
    suspend fun lookup(): String? {
        val config = repository.config
        // If subject throws or returns null, the lookup returns null without trying the upload.
        val ownerUid = runCatching { config.subject() }.getOrNull() ?: return null
        val result = runCatching {
            val state: FileUploader = config.currentState()
            val name = config.getPlanName()
            state.upload(name, "users/$ownerUid/" + key)
        }
        // A failure is logged with the owner and key, and then falls through to the null result
        // below.
        if (result.exceptionOrNull() != null) Log2.error(arrayOf<Any>(ownerUid, key))
        val json = result.getOrNull()
        if (json == null || json.isBlank()) return null
        val root = json
        return root
    }
}
