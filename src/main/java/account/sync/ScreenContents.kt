package account.sync

import androidx.compose.runtime.Composable

/** The account list's title content (FormLabels.SipAccountsHeader draws it in a top bar). */
object ScreenContents {
    val content: @Composable () -> Unit = { FormLabels.SipAccountsTitle() }
}
