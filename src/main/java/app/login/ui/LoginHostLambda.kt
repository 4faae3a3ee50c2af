/*
 * Hosts the login flow in Compose. Any variant other than 0 wraps the variant-0 content in the app
 * theme. Variant 0 collects the view model's auth state, login and notice, then draws the screen
 * chosen by the authentication state on a full-size background surface.
 */
package app.login.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import app.screens.collectState
import app.theme.AppColors
import app.theme.AppTheme
import com.lanmevia.crm.MainActivity

class LoginHostLambda(
    private val activity: MainActivity,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                val context = LocalContext.current
                val authState = collectState(activity.viewModel.authState)
                val login = collectState(activity.viewModel.login)
                val notice = collectState(activity.viewModel.notice)
                // Remembered across recompositions and passed down to the login screen, which
                // opens and closes the QR scanner through it. It starts closed.
                val showQrScanner = remember { mutableStateOf(false) }
                // Keyed on the notice value, so the effect restarts and shows a notice only when
                // the value changes, not on every recomposition.
                LaunchedEffect(notice.value) {
                    showNotice(notice, context, activity)
                }
                Surface(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .semantics(mergeDescendants = false, properties = RootSemantics.properties),
                    color = AppColors.background,
                ) {
                    LoginScreenLambda(activity, login, authState, showQrScanner)()
                }
            }

            else -> {
                AppTheme {
                    LoginHostLambda(
                        this.activity,
                        0,
                    )()
                }
            }
        }
    }
}
