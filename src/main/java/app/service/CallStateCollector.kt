package app.service

import com.lanmevia.sip.service.SipForegroundService
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Follows the current call of the controller state and refreshes the
 * foreground-service notification whenever it changes.
 */
internal suspend fun SipForegroundService.collectCallState() {
    // The notification is rebuilt only when the current call changes by equality, not on every
    // state emission.
    controller.stateView
        .map { it.currentCall }
        .distinctUntilChanged()
        .collect { call ->
            updateFgsNotification(call)
        }
}
