/*
 * Represents one call as a Telecom Connection that turns system actions into calls on the
 * controller returned by sessionProvider, which is asked again for every action. Answer, hold and
 * unhold find the call by callId through the Linphone wrapper; reject, disconnect and abort
 * decline or hang up, report a disconnect cause and destroy the connection. The shown name joins a
 * caller name with businessName.
 */
package app.call.telecom

import android.telecom.CallAudioState
import android.telecom.Connection
import android.telecom.DisconnectCause
import android.telecom.TelecomManager
import app.calls.BidiText
import app.calls.CallSnapshot
import app.lifecycle.SipCore
import app.service.CallController
import app.service.KeepAliveScheduler
import app.log.LogHolder

class SipConnection(
    val snapshot: CallSnapshot,
    val sessionProvider: () -> CallController?,
) : Connection() {
    /**
     * Every controller lookup below uses this mutable id, not snapshot.callId.
     */
    @Volatile var callId: String = snapshot.callId
    @Volatile var businessName: String? = snapshot.line

    init {
        connectionCapabilities =
            CAPABILITY_HOLD or CAPABILITY_SUPPORT_HOLD or CAPABILITY_MUTE
        setAudioModeIsVoip(true)
        applyCallerName(snapshot.remoteDisplayName)
    }

    fun applyCallerName(name: String) {
        // businessName is read on each call, so changing it takes effect at the next relabel.
        setCallerDisplayName(BidiText.combineLabel(name, businessName), TelecomManager.PRESENTATION_ALLOWED)
    }

    override fun onAnswer() {
        LogHolder.log.d()
        KeepAliveScheduler.setCallAudioActive(SipCore.sessionStore.context, true)
        sessionProvider()?.let { s ->
            val linphone = s.linphone
            val core = linphone.core
            // Accept only while the core is running and the call is still known.
            if (core != null) {
                linphone.findCall(callId)?.let { call -> linphone.acceptCall(core, call) }
            }
        }
        // setActive runs even when no controller, core or call is found, so Telecom shows the call
        // as active either way.
        setActive()
    }

    override fun onHold() {
        sessionProvider()?.let { s ->
            s.linphone.findCall(callId)?.pause()
        }
        setOnHold()
    }

    override fun onUnhold() {
        sessionProvider()?.let { s ->
            s.linphone.findCall(callId)?.resume()
        }
        setActive()
    }

    override fun onReject() {
        LogHolder.log.d()
        sessionProvider()?.declineCall(callId)
        setDisconnected(DisconnectCause(DisconnectCause.REJECTED))
        destroy()
    }

    override fun onDisconnect() {
        LogHolder.log.d()
        sessionProvider()?.hangUpCall(callId)
        setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
        destroy()
    }

    override fun onAbort() {
        sessionProvider()?.hangUpCall(callId)
        setDisconnected(DisconnectCause(DisconnectCause.CANCELED))
        destroy()
    }

    override fun onCallAudioStateChanged(state: CallAudioState) {
        state.route
        LogHolder.log.d()
    }

    override fun onStateChanged(state: Int) {
        LogHolder.log.d()
    }
}
