package app.call.telecom

import app.calls.CallSnapshot

class ResolveNameJob(
    private val player: RingtonePlayer,
    private val snapshot: CallSnapshot,
) {
    suspend fun run() {
        // Resolve the caller name, then start the ringtone if this call is still ringing.
        val callerName =
            runCatching { player.resolveCallerName(snapshot) }.getOrNull()
        if (player.ringingCallId != snapshot.callId) return
        player.startRingtone(callerName)
    }
}
