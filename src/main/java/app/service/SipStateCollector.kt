package app.service

import com.lanmevia.sip.service.SipForegroundService
import app.calls.AccountStatus
import app.calls.CallController
import app.calls.RegistrationState2
import app.feature.LocaleStrings
import app.logging.Log2
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows the SIP accounts and refreshes the registration summary and the
 * foreground-service notification, restarting on every new account list.
 */
internal suspend fun SipForegroundService.collectSipState() {
    val linphone = controller.linphone
    // collectLatest cancels the loop for an older account list as soon as a newer one arrives.
    linphone.accountsFlow.collectLatest { accounts ->
        for (
            (registration, _) in accounts.toList().map {
                val acc = it.criticalView
                acc to acc.registered
            }
        ) {
            controller.networkReregCoordinator.onStatusView(registration)
            setRegistrationSummary(
                userData = registration.tag
            )
            // Runs once per account; an empty list leaves the notification untouched.
            updateFgsNotification()
        }
    }
}

/** The registration state of one entry of the engine's account map. */
internal val Pair<Long, AccountStatus>.criticalView: AccountStatus get() = second

internal val AccountStatus.registered: Boolean get() = state == RegistrationState2.OK

/** The account's registration as the status notification shows it. */
internal val AccountStatus.tag: String
    get() {
        val strings = LocaleStrings.current()
        val text = when {
            state == RegistrationState2.OK -> strings.registerOk
            state == RegistrationState2.FAILED && (sipCode == 401 || sipCode == 407) -> strings.authFailed
            state == RegistrationState2.FAILED -> strings.sipError
            else -> message.ifBlank { state.name }
        }
        return "$identity: $text"
    }

internal val CallController.networkReregCoordinator: CallController get() = this

/** Logs each account's registration state as the service sees it. */
internal fun CallController.onStatusView(status: AccountStatus) = Log2.i(status.accountId, status.state)
