package app.login.ui

import androidx.lifecycle.lifecycleScope
import app.auth.AuthMessages
import app.auth.CredentialsHolder
import com.lanmevia.crm.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import passkey.ActivityHost
import passkey.PasskeyService

/** Starts a passkey sign-in over [activity]; a failure is logged and shown as the other sign-in refusals are. */
fun requestPasskey(activity: MainActivity) {
    activity.lifecycleScope.launch {
        try {
            PasskeyService(activity.viewModel::signInWithPasskey).authenticate(ActivityHost(activity), null, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            l8.a_2.t(e)
            activity.viewModel.refuse(CredentialsHolder(AuthMessages.forLocale(activity.viewModel.language), "").messageFor(e))
        }
    }
}
