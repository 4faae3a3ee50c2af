/*
 * Looks up the caller in the contacts, stores a non-blank name as the call's business name,
 * relabels its connection and refreshes the ringing screen.
 */
package app.call.telecom

import app.calls.CallSnapshot
import app.settings.displayName

internal class LookupCallerNameJob(
    private val player: RingtonePlayer,
    private val callId: String,
    private val snapshot: CallSnapshot,
    private val isMine: Boolean,
) {
    suspend fun run() {
        val name =
            runCatching {
                player.contactRepository
                    .lookup(snapshot.remoteAddress)
                    ?.displayName
                    ?.takeIf { s -> !s.isBlank() }
            }.getOrNull() ?: return
        // With no existing entry, compute yields null, so nothing is added and the job stops at
        // the next line.
        player.callerNames.compute(snapshot.callId) { _, existing -> existing?.copy(business = name) }
        val details = player.callerNames[snapshot.callId] ?: return
        // A mine name still wins over the found name.
        val label = details.mine ?: details.business ?: return
        player.connections[snapshot.callId]?.applyCallerName(label)
        // Refresh the incoming-call UI while this call is still the current one.
        if (player.ringingCallId == snapshot.callId) {
            player.showIncomingCall(snapshot, isMine, enterPip = true)
        }
    }
}
