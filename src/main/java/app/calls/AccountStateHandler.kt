package app.calls

import android.net.Uri
import android.os.SystemClock
import app.calls2.CallDirection
import app.lifecycle.ActivityTracker
import kotlinx.coroutines.launch

internal class AccountStateHandler(
    private val manager: CallController,
) {
    suspend fun handle(h: CallSnapshot?) {
        if (h != null) manager.telecomBridge.followCall(h, ended = false)
        val pending = manager.pendingErrorEntry
        // Acts only for the call held in pendingErrorEntry, and only when its c value differs from
        // the one stored there.
        if (h != null && pending != null && pending.first == h.callId) {
            val errorKey = pending
            val hasChanged = errorKey.second != h.remoteAddress
            if (hasChanged) {
                manager.pendingErrorEntry = Pair(h.callId, h.remoteAddress)
                val bridge = manager.telecomBridge
                val conn = bridge.connections[h.callId]
                if (conn != null) {
                    // A blank c leaves the connection address as it was.
                    if (!h.remoteAddress.isBlank()) conn.setAddress(
                        Uri.parse(h.remoteAddress), 1
                    )
                    h.line?.let { it2 -> conn.businessName = it2 }
                    val storedBiz = bridge.callerNames[h.callId]
                    // Order is the stored mine name, then business, then the snapshot's d.
                    val correctName = if (storedBiz != null) storedBiz.mine ?: storedBiz.business ?: h.remoteDisplayName else h.remoteDisplayName
                    conn.applyCallerName(correctName)
                }
                val ringCallId = bridge.ringingCallId
                if (ringCallId == h.callId) {
                    // Both calls get whether no activity is currently counted as active.
                    bridge.showIncomingCall(h, ActivityTracker.activeCount <= 0, true)
                    bridge.recordCallInfo(h, ActivityTracker.activeCount <= 0)
                }
            }
        }
        if (h != null && h.state == CallState.CONNECTED && h.direction == CallDirection.INCOMING) {
            val sameCall = manager.transcriptText == h.callId
            // Ends the bridge call once per call id; transcriptText holds the last id handled.
            if (!sameCall) {
                manager.transcriptText = h.callId
                manager.telecomBridge.endCall(h.callId)
            }
        }
        if (h != null && h.state == CallState.STREAMS_RUNNING) {
            // Runs only while dialFallback is false, then sets it.
            if (!manager.dialFallback) {
                manager.dialFallback = true
                manager.lastDialTime = SystemClock.elapsedRealtime()
                manager.telecomBridge.endCall(h.callId)
            }
        }
        if (h != null && h.state == CallState.STREAMS_RUNNING) {
            val isRecording = manager.isTranscriptionEnabled
            // Skipped when this call is already the last recorded one.
            if (isRecording && manager.lastRecordedCallId != h.callId) manager.scope.launch { AccountReloader(manager, h).run() }
        }
    }
}
