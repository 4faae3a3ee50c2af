package app.service

import com.lanmevia.sip.service.SipForegroundService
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
