/*
 * Deletes one account by posting its id as a JSON body to the repository's transport() base plus
 * /accounts/delete, authorized with the given token; run() turns any thrown error into a failed
 * Result.
 */
package app.account

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class DeleteAccountJob(
    private val accountId: String,
    private val client: SipAccountRepository,
    private val authToken: String
) {
    suspend fun run(): Result<Unit> = runCatching {
        val url = "${client.transport()}/accounts/delete"
        val body = JSONObject().put("accountId", accountId)
        val request = Request.Builder()
            .url(url)
            .also { client.addAuthorization(it, authToken) }
            .e(
                body.toString().toRequestBody(
                    SipAccountRepository.JSON_MEDIA_TYPE
                )
            )
            .build()
        // The call blocks the running thread, and use closes the response once readJsonBody has
        // read it.
        client.httpClient.newCall(request).execute().use(
            client::readJsonBody
        )
    }
}
