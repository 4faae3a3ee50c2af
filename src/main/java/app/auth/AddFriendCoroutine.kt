package app.auth

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.signin.SignInManager
import app.signin.SignInRequest
import app.signin.signIn

/**
 * AuthBackgroundTask kind 1's passkey task, told by no code: the call its service names ([signIn]), over the
 * activity [host] holds (a guess: kind 1 is handed none), then [texts]' done message in [notice] as
 * ActivityStateLoader posts it. [account], [flag] and [message] are read by nothing that calls it.
 */
internal class AddFriendCoroutine(
    private val service: SignInManager,
    private val account: AccountInfo,
    private val flag: Boolean,
    private val texts: CredentialsHolder,
    private val notice: MutableState<Any?>,
    private val message: MutableState<Any?>,
    private val host: MutableState<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val activity = host.value as? Activity
        if (activity == null) {
            notice.value = PasskeyNotice(texts.unavailableMessage, isError = true)
            return
        }
        service.signIn(SignInRequest(activity), null, null)
        notice.value = PasskeyNotice(texts.doneMessage, isError = false)
    }
}
