/*
 * Suspend callback that authenticates with a passkey for the share code inside the given activity,
 * then posts a success notice.
 */
package app.auth

import android.app.Activity
import androidx.compose.runtime.MutableState
import passkey.ActivityHost
import passkey.PasskeyService

internal class ActivityStateLoader(
    private val service: PasskeyService,
    private val activity: Activity,
    private val shareCode: String,
    private val config: CredentialsHolder,
    private val state: MutableState<PasskeyNotice?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        service.authenticate(ActivityHost(activity), null, shareCode)
        // Reached only after authenticate returns without throwing.
        state.value = PasskeyNotice(config.doneMessage, isError = false, needsReauth = false)
    }
}
