package app.login.ui

import androidx.lifecycle.lifecycleScope
import com.lanmevia.crm.MainActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import passkey.ActivityHost
import passkey.PasskeyService

/** Starts a passkey sign-in over [activity]; a failure is logged and leaves the sign-in screen as it is. */
fun requestPasskey(activity: MainActivity) {
    activity.lifecycleScope.launch {
        try {
            PasskeyService(activity.viewModel::signInWithPasskey).authenticate(ActivityHost(activity), null, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            l8.a_2.t(e)
        }
    }
}
