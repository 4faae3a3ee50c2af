package app.call.telecom

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.telecom.Connection
import android.telecom.DisconnectCause
import app.calls.CallSnapshot
import app.calls.CallState
import app.lifecycle.SipCore
import com.lanmevia.sip.ui.call.CallActivity
import app.feature.LocaleStrings
import app.log.LogHolder
import app.service.CallController
import app.service.ServiceCallListener
import app.settings.AppSettings
import app.settings.AppSettingsRepository
import app.settings.ContactRepository
import com.lanmevia.sip.R
import com.lanmevia.sip.telecom.SipConnectionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap

/**
 * Bridge between the SIP calls and Android Telecom (self-managed): hands call snapshots to
 * [SipConnectionService], keeps the Telecom connections by callId, posts the incoming-call notice
 * and plays the ringtone while a call rings.
 */
class RingtonePlayer(
    val context: Context,
    val settingsRepository: AppSettingsRepository,
    val contactRepository: ContactRepository,
) {
    val telecomManager: TelecomManager? = context.getSystemService(TelecomManager::class.java)

    val phoneAccountHandle: PhoneAccountHandle =
        PhoneAccountHandle(ComponentName(context, SipConnectionService::class.java), "sip")

    /** The controller the connections act through; null until the service caches one. */
    val cachedState: CallController? get() = listener

    /** One-shot handoffs read (and cleared) by [SipConnectionService]. */
    @Volatile var lastCall: CallSnapshot? = null
    @Volatile var outgoingCall: CallSnapshot? = null

    /** Calls already ended before Telecom asked for their connection. */
    val pendingKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    val connections: ConcurrentHashMap<String, SipConnection> = ConcurrentHashMap()

    /** Mine/business labels per callId. */
    val callerNames: ConcurrentHashMap<String, CallerNames> = ConcurrentHashMap()

    @Volatile var listener: ServiceCallListener? = null
    @Volatile var primaryCall: CallSnapshot? = null
    @Volatile var secondaryCall: CallSnapshot? = null

    /** Calls whose ringing has ended (answered, declined or gone): no later refresh rings them again. */
    val rungOut: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The call that currently rings; null when none does. */
    @Volatile var ringingCallId: String? = null

    @Volatile var mediaPlayer: MediaPlayer? = null
    val mainHandler = Handler(Looper.getMainLooper())

    /** The volume ramp of the current ringtone. */
    var timeoutJob: Job? = null
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Keeps [connection] for [callId]; a caller name looked up before Telecom made it is applied now. */
    fun registerConnection(callId: String, connection: SipConnection) {
        connections[callId] = connection
        callerNames[callId]?.let { it.mine ?: it.business }?.let(connection::applyCallerName)
    }

    /**
     * Posts the incoming-call notice on `sip_incoming_v2` with a decline action; [isBackground]
     * (no activity shown) adds the full-screen intent to the call screen. A new ringing call
     * starts its ringtone once the caller is resolved.
     */
    fun showIncomingCall(snapshot: CallSnapshot, isBackground: Boolean, enterPip: Boolean) {
        val callId = snapshot.callId
        val names = callerNames[callId]
        val label = names?.mine ?: names?.business ?: snapshot.remoteDisplayName
        val screen = Intent().setClassName(context, CALL_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_CALL_ID, callId)
            .putExtra("extra_incoming", true)
        val screenIntent = PendingIntent.getActivity(
            context, callId.hashCode(), screen,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val decline = Intent(ACTION_DECLINE).setClassName(context, DECLINE_RECEIVER)
            .putExtra(EXTRA_CALL_ID, callId)
        val declineIntent = PendingIntent.getBroadcast(
            context, callId.hashCode(), decline,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // The call screen opened to answer: a self-managed connection gets no system answer UI.
        val answerIntent = PendingIntent.getActivity(
            context, callId.hashCode() + 1, Intent(screen).putExtra(CallActivity.EXTRA_ANSWER, true),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val strings = LocaleStrings.current()
        val builder = Notification.Builder(context, INCOMING_CHANNEL)
            .setSmallIcon(R.drawable.ic_stat_phone)
            .setContentTitle(strings.incomingCallTitle)
            .setContentText(label)
            .setCategory(Notification.CATEGORY_CALL)
            .setOngoing(true)
            .setContentIntent(screenIntent)
            .addAction(Notification.Action.Builder(null, strings.cancel, declineIntent).build())
            .addAction(Notification.Action.Builder(null, "Answer", answerIntent).build())
        if (isBackground) builder.setFullScreenIntent(screenIntent, true)
        // With "Show the caller" off, a locked device shows the public version: the incoming-call text only.
        if (!runCatching { runBlocking { settingsRepository.settingsFlow.first() }.lockShowCaller }.getOrDefault(true)) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE).setPublicVersion(
                Notification.Builder(context, INCOMING_CHANNEL).setSmallIcon(R.drawable.ic_stat_phone)
                    .setContentTitle(strings.incomingCallTitle).setCategory(Notification.CATEGORY_CALL).build(),
            )
        }
        synchronized(this) {
            if (callId in rungOut) return
            context.getSystemService(NotificationManager::class.java)
                ?.notify(INCOMING_NOTICE_ID, builder.build())
            if (ringingCallId != callId) {
                ringingCallId = callId
                coroutineScope.launch { ResolveNameJob(this@RingtonePlayer, snapshot).run() }
                // The caller's contact name, once looked up, becomes the call's business label.
                callerNames.putIfAbsent(callId, CallerNames(null, null))
                coroutineScope.launch { LookupCallerNameJob(this@RingtonePlayer, callId, snapshot, isBackground).run() }
            }
        }
    }

    /**
     * Hands the incoming call to Telecom: [SipConnectionService] takes [lastCall] when Telecom
     * asks for the connection. A call that already has a connection is not added again.
     */
    fun recordCallInfo(snapshot: CallSnapshot, isBackground: Boolean) {
        if (connections.containsKey(snapshot.callId)) return
        val telecom = telecomManager ?: return
        // A call whose ringing has ended is not handed over; one handed over first is marked by followCall as it ends.
        synchronized(this) { if (snapshot.callId in rungOut) return else lastCall = snapshot }
        val extras = Bundle().apply {
            putParcelable(TelecomManager.EXTRA_INCOMING_CALL_ADDRESS, Uri.parse(snapshot.remoteAddress))
        }
        // Handed over on the main thread, whichever thread the engine's call event came on.
        mainHandler.post {
            runCatching { telecom.addNewIncomingCall(phoneAccountHandle, extras) }
                .onFailure { LogHolder.log.e(it) }
        }
    }

    /** Hands an outgoing call to Telecom through [outgoingCall]. */
    fun placeCall(call: CallSnapshot) {
        val telecom = telecomManager ?: return
        outgoingCall = call
        val extras = Bundle().apply {
            putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle)
        }
        runCatching { telecom.placeCall(Uri.parse(call.remoteAddress), extras) }
            .onFailure { LogHolder.log.e(it) }
    }

    /** Ends the ringing of [callId] for good: the ringtone stops and the incoming notice goes. */
    fun endCall(callId: String) {
        synchronized(this) {
            rungOut += callId
            if (ringingCallId != callId) return
            ringingCallId = null
            stopRingtone()
            context.getSystemService(NotificationManager::class.java)?.cancel(INCOMING_NOTICE_ID)
        }
    }

    /**
     * The Telecom connection of [snapshot]'s call follows it: active once it talks, on hold while
     * paused; once it has [ended] it is disconnected, destroyed and removed.
     */
    fun followCall(snapshot: CallSnapshot, ended: Boolean) {
        // A call that ends while handed to Telecom without a connection yet is marked: its late connection is refused.
        val connection = (if (ended) connections.remove(snapshot.callId) else connections[snapshot.callId]) ?: return run {
            if (ended && listOf(lastCall, outgoingCall).any { it?.callId == snapshot.callId }) pendingKeys += snapshot.callId
        }
        mainHandler.post {
            when {
                ended -> {
                    val cause = when {
                        snapshot.state == CallState.ERROR -> DisconnectCause.ERROR
                        snapshot.endedByUser -> DisconnectCause.LOCAL
                        else -> DisconnectCause.REMOTE
                    }
                    connection.setDisconnected(DisconnectCause(cause))
                    connection.destroy()
                    // The service's clean-up finds no connection left to remove, so call audio ends here.
                    if (connections.isEmpty()) app.service.KeepAliveScheduler.setCallAudioActive(context, false)
                }
                snapshot.onHold -> if (connection.state != Connection.STATE_HOLDING) connection.setOnHold()
                snapshot.state == CallState.CONNECTED || snapshot.state == CallState.STREAMS_RUNNING ->
                    if (connection.state != Connection.STATE_ACTIVE) connection.setActive()
                else -> Unit
            }
        }
    }

    /**
     * The custom ringtone of the local contact that has the caller's number, else the ringtone of
     * the account the call came in on; null when neither has one.
     */
    suspend fun resolveCallerName(snapshot: CallSnapshot): String? {
        val number = Uri.parse(snapshot.remoteAddress).schemeSpecificPart.substringBefore('@')
        return contactRepository.findByNumber(number)?.ringtoneUri?.takeIf { it.isNotBlank() }
            ?: SipCore.getClient().getAccountById(snapshot.accountId)?.ringtoneUri
    }

    /**
     * Plays [sourceTag] (a custom ringtone), else the ringtone from the settings, else the system
     * one, looping at the set volume (ramped up with ring crescendo) while a call rings.
     */
    fun startRingtone(sourceTag: String?) {
        coroutineScope.launch {
            val settings = DelayedStartJob(this@RingtonePlayer).run() ?: AppSettings()
            if (ringingCallId == null) return@launch
            val uri = (sourceTag ?: settings.ringtoneUri)?.let(Uri::parse)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                ?: return@launch
            stopRingtone()
            val volume = settings.ringVolumePercent / 100f
            val player = MediaPlayer()
            mediaPlayer = player
            runCatching {
                player.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build(),
                )
                player.setDataSource(context, uri)
                player.isLooping = true
                val first = if (settings.ringCrescendo) volume / 20 else volume
                player.setVolume(first, first)
                player.setOnErrorListener(RingtoneErrorListener(uri, sourceTag, this@RingtonePlayer))
                player.setOnPreparedListener(RingtonePreparedListener(settings, this@RingtonePlayer, volume))
                player.prepareAsync()
            }.onFailure {
                LogHolder.log.e(it)
                if (sourceTag != null) startRingtone(null)
            }
        }
    }

    private fun stopRingtone() {
        timeoutJob?.cancel()
        timeoutJob = null
        val player = mediaPlayer ?: return
        mediaPlayer = null
        runCatching { player.release() }
    }

    companion object {
        const val INCOMING_CHANNEL = "sip_incoming_v2"
        const val INCOMING_NOTICE_ID = 3001
        const val ACTION_DECLINE = "com.lanmevia.sip.action.DECLINE_INCOMING"
        const val EXTRA_CALL_ID = "com.lanmevia.sip.CALL_ID"
        private const val CALL_ACTIVITY = "com.lanmevia.sip.ui.call.CallActivity"
        private const val DECLINE_RECEIVER = "com.lanmevia.sip.telecom.IncomingCallActionReceiver"
    }
}

/** The bridge under the name the call controller gives it. */
typealias CallManager = RingtonePlayer
