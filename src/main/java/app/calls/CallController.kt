package app.calls

import android.content.Intent
import app.accounts.Account2
import app.accounts.EncryptionMode
import app.accounts.NatMode
import app.auth.LambdaDispatcher
import app.lifecycle.ActivityTracker
import app.settings.AppSettings
import app.sip.SipAccount
import namespace.model.AccountExtra
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.speech.SpeechRecognizer
import app.call.telecom.CallManager
import app.calls2.CallDirection
import app.calls2.CallStatus
import app.calls.PhoneNumberNormalizer.EMERGENCY_NUMBERS
import app.calls.PhoneNumberNormalizer.normalize
import app.feature.LocaleStrings
import app.lifecycle.SipCore
import app.log.LogHolder
import app.settings.AppSettingsRepository
import app.settings.BlfKeyRepository
import app.settings.ChannelTestRepository
import app.settings.ConnSampleRepository
import app.settings.DaoHolder
import app.settings.SipAccountRepository
import app.settings.TypedDaoHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.linphone.core.Reason
import java.io.File
import java.util.concurrent.ConcurrentHashMap

public class CallController(
    internal val linphone: VoipManager,
    internal val accountRepository: SipAccountRepository,
    internal val blfKeyRepository: BlfKeyRepository,
    internal val callLogRepository: TypedDaoHolder,
    internal val telecomBridge: CallManager,
    internal val connSampleRepository: ConnSampleRepository,
    internal val channelTestRepository: ChannelTestRepository,
    internal val callTranscriber: SpeechController,
    internal val callTranscriptRepository: DaoHolder,
    internal val appSettingsRepository: AppSettingsRepository,
    internal val systemChecker: SystemChecker?,
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others.
     */
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    internal var pendingItems: List<AccountStatus> = emptyList()

    internal var pendingFlag: Boolean = false

    /**
     * Maps callId to the wall-clock time the call was placed.
     */
    internal val lastCallTimes: ConcurrentHashMap<String, Long> = ConcurrentHashMap<String, Long>()

    internal val recordingState: MutableStateFlow<String?> = MutableStateFlow<String?>(null)

    /** The call being recorded, as [recordingStateView] shows it. */
    public var lastRecordedCallId: String?
        get() = recordingState.value
        set(value) { recordingState.value = value }

    @Volatile
    internal var transcriptText: String? = null

    @Volatile
    internal var pendingErrorEntry: Pair<String, String?>? = null

    public val recordingStateView: StateFlow<String?> = recordingState.asStateFlow()

    internal val transcriptState: MutableStateFlow<TranscriptState?> =
        MutableStateFlow<TranscriptState?>(null)

    public val stateView: StateFlow<*> get() = (linphone as VoipManager).currentCall

    public val isTranscriptionEnabled: Boolean get() = SipCore.initialized && callTranscriber.isAvailable

    internal var lastDialTime: Long = 0L

    internal var dialFallback: Boolean = false

    public fun declineCall(callId: String) {
        (linphone as VoipManager).findCall(callId)?.decline(Reason.Declined)
    }

    public fun startRecording(snapshot: CallSnapshot) {
        if (!callTranscriber.isAvailable) return
        val callId = snapshot.callId
        val recordFilePath: String
        try {
            // Any null step (no core, no call, no params) returns without recording and without
            // setting lastRecordedCallId.
            recordFilePath = callId.let { id: String ->
                val voip = linphone as VoipManager
                val core = voip.core ?: return@let null
                val cw = voip.findCall(id) ?: return@let null
                // An existing record file on the call is reused; otherwise a new one is set by
                // updating the call before recording starts.
                val existing = (cw.params?.recordFile)?.takeIf { it.isNotBlank() }
                val path: String = if (existing == null) {
                    val cp = core.createCallParams(cw) ?: return@let null
                    val p = voip.newRecordFile()
                    cp.recordFile = p
                    cw.update(cp)
                    p
                } else {
                    existing
                }
                cw.startRecording()
                LogHolder.instance.info()
                path
            } ?: return
        } catch (_: Throwable) {
            return
        }
        // Set only once recording has actually started.
        lastRecordedCallId = callId
        val file = File(recordFilePath)
        if (!callTranscriber.isAvailable) {
            // On-device speech recognition needs Android 13 and an installed recognizer.
            val reason = if (Build.VERSION.SDK_INT < 33) {
                LocaleStrings.current().transcriptionUnsupported
            } else if (!SpeechRecognizer.isOnDeviceRecognitionAvailable(callTranscriber.context)) {
                LocaleStrings.current().onDeviceRecognitionMissing
            } else {
                null
            }
            callTranscriber.state.value = TranscriptState(active = false, status = reason)
        } else {
            // Processing runs on the transcriber's handler, off the caller's thread.
            callTranscriber.handler.post {
                callTranscriber.processRecording(callId, file)
            }
        }
    }

    public fun sendDtmfTone(c: Char) {
        (linphone as VoipManager).core?.currentCall?.sendDtmf(c)
    }

    public fun currentCallQuality(): Float {
        // -1 means no current call or an unreadable quality value.
        val currentCall = (linphone as VoipManager).core?.currentCall ?: return -1f
        return runCatching { currentCall.currentQuality }.getOrDefault(-1f)
    }

    internal fun dialNumber(remote: String, localAddress: Long?) {
        val systemChecker = systemChecker
        // Without a systemChecker no emergency check happens and every number goes through SIP.
        if (systemChecker != null) {
            val normalized = normalize(remote)
            // A number that cannot be normalized is never treated as emergency.
            val emergency = if (normalized == null) {
                false
            } else {
                // The checker's answer wins; only a null answer falls back to EMERGENCY_NUMBERS.
                systemChecker.systemCheck(normalized) ?: EMERGENCY_NUMBERS.contains(normalized)
            }
            if (emergency) {
                val normalizedTel = normalize(remote)
                if (normalizedTel != null) {
                    // Emergency numbers are handed to the system dialer instead of SIP.
                    LogHolder.instance.info()
                    // ACTION_DIAL only pre-fills the dialer; FLAG_ACTIVITY_NEW_TASK allows
                    // starting it from a non-Activity context.
                    val intent = Intent("android.intent.action.DIAL", Uri.fromParts("tel", normalizedTel, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val result = runCatching {
                        systemChecker.context.startActivity(intent)
                    }
                    // A failed launch is only logged; the method still returns, so the number is
                    // not dialed over SIP.
                    if (result.isFailure) {
                        LogHolder.instance.warn()
                    }
                    return
                }
            }
        }
        // elapsedRealtime is monotonic and unaffected by wall-clock changes.
        lastDialTime = SystemClock.elapsedRealtime()
        dialFallback = false
        val call = (linphone as VoipManager).createCall(remote, localAddress, false)
        if (call != null) {
            // Timing and the telecom hand-off happen only when createCall returned a call.
            lastCallTimes[call.callId] = System.currentTimeMillis()
            telecomBridge.placeCall(call)
        }
    }

    /** Set once the service has wired the engine to this controller; cleared when it is destroyed. */
    @Volatile
    public var started: Boolean = false

    /** A registration outcome reported by the engine is stored as a connection sample. */
    public fun onRegistrationChanged(event: RegistrationEvent) {
        scope.launch { RegistrationEventSaver(this@CallController, event).run() }
    }

    /** An incoming call (the engine's onIncomingCall) on an auto-answer account is answered after the account's delay. */
    public fun onCallChanged(snapshot: CallSnapshot) {
        val account = linphone.accounts.firstOrNull { it.id == snapshot.accountId } ?: return
        if (account.autoAnswerEnabled) {
            scope.launch {
                IncomingCallTimeout(account.autoAnswerDelaySec * 1000L, this@CallController, snapshot, account).run()
            }
        }
    }

    /** callId -> wall-clock time the call was first seen talking. */
    internal val talkStarts: ConcurrentHashMap<String, Long> = ConcurrentHashMap<String, Long>()

    /** Follows the engine's current call; every snapshot goes through [AccountStateHandler]. */
    internal suspend fun observeCoreState() {
        linphone.currentCall.collect {
            if (it != null && it.isInProgress) talkStarts.putIfAbsent(it.callId, System.currentTimeMillis())
            AccountStateHandler(this).handle(it)
        }
    }

    /** Retries failed registrations with back-off and prunes old samples, until the scope ends. */
    internal suspend fun watchRegistrations() {
        coroutineScope {
            launch { RetryLauncher(this@CallController).run() }
            CleanupLoop(this@CallController).run(this)
        }
    }

    /** The stored accounts are applied to the engine, as its account configs, on the main thread. */
    public fun onAccountsChanged(accounts: List<SipAccount>) {
        linphone.runOnMain(LambdaDispatcher(linphone, 17, accounts.map { it.toEngineAccount() }))
    }

    /** The SIP settings (local port, NAT keep-alive, codec order, DTMF) are applied to the engine. */
    public fun onSettingsChanged(settings: AppSettings) {
        val codecs = listOf(settings.preferredCodec, settings.secondCodec, settings.thirdCodec).filter { it.isNotBlank() }
        val sip = GlobalSipSettings(
            settings.sipLocalPort, settings.natKeepAliveEnabled, settings.natKeepAliveIntervalSec, codecs,
            settings.usePreferredCodecOnly, DtmfMode.valueOf(settings.dtmfTxMethod.name),
        )
        linphone.runOnMain(LambdaDispatcher(linphone, 18, sip))
    }

    /** The BLF keys the engine subscribes to; each new list goes to [onPresenceChanged]. */
    internal val presence: BlfKeyRepository get() = blfKeyRepository

    public fun onPresenceChanged(keys: List<AccountExtra>) {
        scope.launch(Dispatchers.Main) { ManualKeysUpdater(this@CallController, keys).run() }
    }

    /** An incoming call is shown and handed to Telecom through the bridge, and may be auto-answered. */
    public fun onCallEvent(snapshot: CallSnapshot) {
        lastCallTimes.putIfAbsent(snapshot.callId, System.currentTimeMillis())
        // A call that ended before its event is handled neither rings nor reaches Telecom: it is logged as missed.
        if (snapshot.callId in telecomBridge.rungOut) return onNotifyReceived(snapshot)
        val background = ActivityTracker.activeCount <= 0
        telecomBridge.showIncomingCall(snapshot, background, true)
        telecomBridge.recordCallInfo(snapshot, background)
        onCallChanged(snapshot)
    }

    /**
     * An ended call leaves the Telecom bridge and goes to the call log once (the engine reports End,
     * then Released): unanswered incoming calls as missed; its transcript, when one was taken, is
     * stored with it and the transcription ends.
     */
    public fun onNotifyReceived(snapshot: CallSnapshot) {
        telecomBridge.endCall(snapshot.callId)
        telecomBridge.followCall(snapshot, ended = true)
        // A call placed from the call screen (a consult line) has no placed time: its talk start stands for it.
        val talkedFrom = talkStarts.remove(snapshot.callId)
        val startedAt = lastCallTimes.remove(snapshot.callId) ?: talkedFrom ?: return
        val incoming = snapshot.direction == CallDirection.INCOMING
        val status = when {
            snapshot.state == CallState.ERROR -> CallStatus.ERROR
            talkedFrom != null -> CallStatus.CONNECTED
            incoming -> CallStatus.MISSED
            else -> CallStatus.CANCELED
        }
        val direction = if (incoming && talkedFrom == null) CallDirection.MISSED else snapshot.direction
        val seconds = talkedFrom?.let { ((System.currentTimeMillis() - it) / 1000).toInt() } ?: 0
        val transcript = callTranscriber.state.value.takeIf { it.hasTranscript() && callTranscriber.currentSession?.callId == snapshot.callId }
            ?.let { (it.segments + it.partial).filter(String::isNotBlank).joinToString("\n") }
        if (lastRecordedCallId == snapshot.callId) {
            lastRecordedCallId = null
            callTranscriber.handler.post { callTranscriber.stop() }
        }
        scope.launch {
            AccountStatusRecorder(this@CallController, snapshot, direction, startedAt, seconds, status).run()
            if (transcript != null) RegistrationWriter(this@CallController, snapshot, transcript).run()
        }
    }

    public fun callState(): VoipManager = linphone

    public fun calls(): VoipManager = linphone

    /** The Telecom bridge, which holds the call session's audio state. */
    public val sessionStateHolder: CallManager get() = telecomBridge

    /** The current app settings, read once. */
    public fun preferences(): AppSettings = runBlocking { appSettingsRepository.settingsFlow.first() }
}

/** The controller's state flow as the current call's flow. */
@Suppress("UNCHECKED_CAST")
val StateFlow<*>.snapshotFlow: StateFlow<CallSnapshot?> get() = this as StateFlow<CallSnapshot?>

/** A stored account as the engine's account config. */
private fun SipAccount.toEngineAccount() = Account2(
    id, displayName, username, domain, authUserId, useAuthId, password, ha1, SipTransport.valueOf(transport.name),
    proxyHost, proxyPort, outboundProxyEnabled, transportFallbackEnabled, registerEnabled, expiresSec, avpfEnabled,
    avpfRrInterval, NatMode.valueOf(natPolicy.name), stunServer, turnServer, turnUsername, turnPassword, mwiEnabled,
    mwiMailbox, blfEnabled, blfNumbers, videoEnabled, autoAnswerEnabled, autoAnswerDelaySec, enabled,
    EncryptionMode.valueOf(mediaEncryption.name), mediaEncryptionMandatory, verifyTlsCertificate,
)
