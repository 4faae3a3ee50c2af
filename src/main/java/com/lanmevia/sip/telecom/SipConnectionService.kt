/*
 * Android Telecom connection service that builds a SipConnection from a call snapshot left earlier
 * in SipCore.sessionStore: lastCall for incoming requests and outgoingCall for outgoing ones. Each
 * slot is cleared as soon as it is read, so the snapshot must be placed there before Telecom calls
 * back. A call whose id is in pendingKeys gets a failed connection. A successful connection is
 * registered in sessionStore and marks call audio active. The outgoing path also opens
 * CallActivity.
 */
package com.lanmevia.sip.telecom

import android.content.Intent
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.DisconnectCause
import android.telecom.PhoneAccountHandle
import calls.CallDirection
import com.lanmevia.sip.service.SipForegroundService
import com.lanmevia.sip.ui.call.CallActivity
import app.call.telecom.ServiceStateSupplier
import app.call.telecom.SipConnection
import app.service.KeepAliveScheduler
import app.lifecycle.SipCore
import app.log.LogHolder

/**
 * Connection-service для Android Telecom (ConnectionService).
 * Создаёт [SipConnection] по снимку звонка, заранее положенному в sessionStore.
 */
class SipConnectionService : ConnectionService() {

    override fun onCreate() {
        super.onCreate()
        // SipCore is installed here so that sessionStore is ready before any create-connection
        // callback reads it.
        SipCore.install(applicationContext, null)
    }

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?,
    ): Connection? {
        // Without a snapshot, Telecom gets a failed connection with an ERROR cause and nothing is
        // registered.
        val call = SipCore.sessionStore.lastCall
            ?: return Connection.createFailedConnection(
                DisconnectCause(DisconnectCause.ERROR),
            )
        // The slot is cleared at once, so a second request without a new snapshot fails instead of
        // reusing this call.
        SipCore.sessionStore.lastCall = null

        // Звонок уже помечен как завершённый — соединение не создаём.
        if (call.callId in SipCore.sessionStore.pendingKeys) {
            LogHolder.logger.warn("SipConnectionService: соединение с callId=${call.callId} упало с invalid или already-completed")
            // Removing the key makes the marker one-shot: a later request with the same callId is
            // not rejected by it.
            SipCore.sessionStore.pendingKeys.remove(call.callId)
            return Connection.createFailedConnection(DisconnectCause(DisconnectCause.ERROR))
        }

        LogHolder.logger.info("SipConnectionService: onCreateIncomingConnection для callId=${call.callId}")
        // The supplier gets this service and INITIAL_STATE, which is 0.
        val conn = SipConnection(call, ServiceStateSupplier(this, INITIAL_STATE))
        conn.setInitialized()
        // Ringing or dialing is chosen from the snapshot's direction, not from which callback ran.
        if (conn.snapshot.direction == CallDirection.INCOMING) {
            conn.setRinging()
        } else {
            conn.setDialing()
        }
        SipCore.sessionStore.registerConnection(call.callId, conn)
        // Call audio is flagged active using the store's context, not this service.
        KeepAliveScheduler.setCallAudioActive(SipCore.sessionStore.context, true)
        return conn
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?,
    ) {
        // Telecom не создал соединение — сообщаем службе, что звонок завершён.
        LogHolder.logger.warn("SipConnectionService: onCreateIncomingConnection не удался")
        // pendingKeys is not consulted here. onCallEnded runs only when both a snapshot and a
        // cached service exist; otherwise the slot is just cleared.
        val captured = SipCore.sessionStore.lastCall
        if (captured != null) {
            val svc = SipCore.sessionStore.cachedState?.service
            if (svc != null) {
                SipForegroundService.getController(svc).onCallEnded(captured.callId)
            }
        }
        // The slot is cleared in every case, so a stale snapshot cannot feed the next incoming
        // request.
        SipCore.sessionStore.lastCall = null
    }

    override fun onCreateOutgoingConnection(
        callerComponent: PhoneAccountHandle?,
        request: ConnectionRequest?,
    ): Connection? {
        val call = SipCore.sessionStore.outgoingCall
            ?: return Connection.createFailedConnection(
                DisconnectCause(DisconnectCause.ERROR),
            )
        // The slot is consumed here, just as lastCall is on the incoming path.
        SipCore.sessionStore.outgoingCall = null

        if (call.callId in SipCore.sessionStore.pendingKeys) {
            LogHolder.logger.warn("SipConnectionService: соединение с callId=${call.callId} упало с invalid или already-completed")
            SipCore.sessionStore.pendingKeys.remove(call.callId)
            return Connection.createFailedConnection(DisconnectCause(DisconnectCause.ERROR))
        }

        LogHolder.logger.info("SipConnectionService: onCreateOutgoingConnection для callId=${call.callId}")
        val conn = SipConnection(call, ServiceStateSupplier(this, INITIAL_STATE))
        conn.setInitialized()
        // This repeats the direction check, so a snapshot marked INCOMING in the outgoing slot
        // would ring rather than dial.
        if (conn.snapshot.direction == CallDirection.INCOMING) {
            conn.setRinging()
        } else {
            conn.setDialing()
        }
        SipCore.sessionStore.registerConnection(call.callId, conn)

        KeepAliveScheduler.setCallAudioActive(SipCore.sessionStore.context, true)

        // Открываем экран исходящего звонка.
        val intent = Intent(this, CallActivity::class.java).apply {
            // A Service context has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed to start
            // an activity from here. extra_incoming is set to false on this path.
            addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("extra_incoming", false)
        }
        // The activity is started before the connection is returned to Telecom.
        startActivity(intent)
        return conn
    }

    companion object {
        /**
         * Passed to every ServiceStateSupplier created in this service.
         */
        const val INITIAL_STATE = 0
    }
}
