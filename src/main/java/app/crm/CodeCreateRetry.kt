package app.crm

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/// Sends `POST /codes/create` for the upper-cased code. A transport error and an explicit
/// HTTP 503 are retried identically. Any other HTTP status is a definitive answer and is
/// not retried. Total attempts = 1 immediate + [maxRetries] retries, each retry waiting one
/// second longer than the previous one.
internal class CodeCreateRetry(private val clientHolder: ClientProvider, private val maxRetries: Int) {
    /**
     * With maxRetries = 3 there are at most 4 attempts, and the waits between them are 1 s, 2 s
     * and 3 s (6 s in all). A maxRetries of 0 or less gives a single attempt.
     */
    fun run(code: String): Boolean {
        var attempt = 0
        while (true) {
            // Any exception thrown while building or executing the call becomes null, so it is
            // retried like a 503.
            val ok = runCatching {
                val request = Request.Builder()
                    .url("https://api.crm-backend.example/codes/create")
                    .post("{\"code\":\"${code.uppercase()}\"}".toRequestBody("application/json".toMediaTypeOrNull()))
                    .build()
                // `use` closes the response as soon as the status has been read.
                clientHolder.httpClient.value.newCall(request).execute().use { response -> Pair(response.isSuccessful, response.code) }
            }.getOrNull()
            // A successful response wins. A transport error (null) or a 503 is retried below;
            // any other HTTP status is a definitive answer, not retried.
            if (ok?.first == true) return true
            val coldStart = ok == null || ok.second == 503
            if (!coldStart) return false
            if (attempt >= maxRetries) return false
            attempt++
            Thread.sleep(1000L * attempt)
        }
    }
}
