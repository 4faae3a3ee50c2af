package login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import qr.ShareCodeClient
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * A share-code sign-in without a PIN, in its compiled form (the last argument is the coroutine's
 * completion): [client] trades [code] for tokens, which go to [result] (the id token) and
 * [onResult]; a refusal's code or a lost connection goes to [error]; [loading] ends with it.
 */
class ShareCodeLogin(
    private val client: ShareCodeClient,
    private val code: String,
    private val onResult: (Any?) -> Unit,
    private val result: MutableState<String?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            when (val answer = client.exchange(code.trim(), null)) {
                is ShareCodeClient.Result.Tokens -> {
                    result.value = answer.idToken
                    onResult(answer)
                }
                is ShareCodeClient.Result.Refused -> error.value = answer.error
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            error.value = e.message
        } finally {
            loading.value = false
        }
    }
}
