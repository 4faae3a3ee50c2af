/*
 * Holds the suspend helper that the case-0 sign-in branch launches after setting the busy flag to
 * true. onAuthenticated runs only when signIn returns without throwing.
 */
package app.auth

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.signin.SignInManager
import app.signin.SignInRequest
import app.signin.signIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Runs sign-in, reports a failure through [resultState] and clears the busy flag. */
suspend fun CoroutineScope.signInCoroutine(
    accountManager: SignInManager,
    activity: Activity,
    accountName: String,
    onAuthenticated: () -> Unit,
    errorMapper: CredentialsHolder,
    resultState: MutableState<Any?>,
    busyFlag: MutableState<Boolean?>,
) {
    try {
        accountManager.signIn(SignInRequest(activity), null, accountName)
        onAuthenticated()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        resultState.value = errorMapper.messageFor(error)
    } finally {
        busyFlag.value = false
    }
}
