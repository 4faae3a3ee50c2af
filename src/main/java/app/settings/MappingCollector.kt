/*
 * Transforms each value an upstream flow emits before handing it to a wrapped downstream
 * collector, choosing the transformation by an integer mode fixed at construction. Each of modes 0
 * to 8 casts the value to one expected type: stored preferences, key or account rows, a call
 * snapshot, a state wrapper, settings or an account list. It then emits a value derived from it.
 * Any other mode treats the value as a flow and forwards all of its items. One instance therefore
 * serves one kind of input, and upstream must emit only that kind.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import app.settings.CallTheme
import app.call.ui.CallDirection
import app.calls.BidiText
import app.calls.CallSnapshot
import app.calls.CallState
import app.calls.ErrorLogger
import app.calls.PendingProvisions
import app.calls2.SipAccountEntity as AccountEntity
import app.calls2.BlfKeyEntity
import app.mapping.AccountExtraMapper
import app.service.CallNoticeView
import app.service.CallStatus
import e2.Q_2
import e2.T_2
import e2.a0_2
import e2.c_2
import e2.d0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import namespace.model.Account2
import namespace.model.AccountExtra

class MappingCollector(val downstream: FlowCollector<Any?>, val mode: Int) : FlowCollector<Any?> {
    /**
     * The casts are unchecked, so a value of the wrong type for the mode fails with
     * ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) { when (mode) {
        // Missing keys fall back to per-field defaults, and enum names that no longer parse fall
        // back to SYSTEM, SINGLE or AUTO. Numbers are clamped: a stored ring volume of 150 becomes
        // 100, and a keep-alive interval of 5 becomes 10.
        0 -> { val p = value as Preferences; downstream.emit(
            AppSettings(
                wifiKeepAliveEnabled = p[SettingsKeys.WIFI_KEEP_ALIVE_ENABLED] ?: true,
                wifiHighPerf = p[SettingsKeys.WIFI_HIGH_PERF] ?: true,
                callTheme = p[SettingsKeys.CALL_THEME]?.let { runCatching { CallTheme.valueOf(it) }.getOrNull() } ?: CallTheme.SYSTEM,
                showCallerAvatar = p[SettingsKeys.SHOW_CALLER_AVATAR] ?: true,
                showCallerNumber = p[SettingsKeys.SHOW_CALLER_NUMBER] ?: true,
                colorfulCallBackground = p[SettingsKeys.COLORFUL_CALL_BACKGROUND] ?: false,
                ringtoneEnabled = p[SettingsKeys.RINGTONE_ENABLED] ?: true,
                ringtoneUri = p[SettingsKeys.RINGTONE_URI],
                ringVolumePercent = (p[SettingsKeys.RING_VOLUME_PERCENT] ?: 100).coerceIn(0, 100),
                ringCrescendo = p[SettingsKeys.RING_CRESCENDO] ?: false,
                ringOnSpeaker = p[SettingsKeys.RING_ON_SPEAKER] ?: true,
                vibrationPattern = p[SettingsKeys.VIBRATION_PATTERN]?.let { runCatching { VibrationPattern.valueOf(it) }.getOrNull() } ?: VibrationPattern.SINGLE,
                vibrationEnabled = p[SettingsKeys.VIBRATION_ENABLED] ?: true,
                pbxRingSignals = p[SettingsKeys.PBX_RING_SIGNALS] ?: true,
                lockWakeScreen = p[SettingsKeys.LOCK_WAKE_SCREEN] ?: true,
                lockShowCaller = p[SettingsKeys.LOCK_SHOW_CALLER] ?: true,
                lockAnswerUnlocked = p[SettingsKeys.LOCK_ANSWER_UNLOCKED] ?: true,
                sipLocalPort = (p[SettingsKeys.SIP_LOCAL_PORT] ?: 0).coerceIn(0, 65535),
                transcriptionEnabled = p[SettingsKeys.TRANSCRIPTION_ENABLED] ?: false,
                natKeepAliveEnabled = p[SettingsKeys.NAT_KEEPALIVE_ENABLED] ?: true,
                natKeepAliveIntervalSec = (p[SettingsKeys.NAT_KEEPALIVE_INTERVAL_SEC] ?: 30).coerceIn(10, 3600),
                preferredCodec = p[SettingsKeys.CODEC_PREFERRED] ?: "", secondCodec = p[SettingsKeys.CODEC_SECOND] ?: "",
                thirdCodec = p[SettingsKeys.CODEC_THIRD] ?: "", usePreferredCodecOnly = p[SettingsKeys.CODEC_PREF_ONLY] ?: false,
                dtmfTxMethod = p[SettingsKeys.DTMF_TX_METHOD]?.let { runCatching { DtmfTxMethod.valueOf(it) }.getOrNull() } ?: DtmfTxMethod.AUTO,
            )
        ) }
        // Uses the same field order as BlfKeyRepository.observeAll, with sortOrder passed first.
        1 -> downstream.emit((value as List<BlfKeyEntity>).map { AccountExtra(it.sortOrder, it.id, it.accountId, it.number, it.label) })
        2 -> downstream.emit((value as List<AccountEntity>).map { AccountExtraMapper.map(it) })
        3 -> downstream.emit((value as CallSnapshot?)?.let {
            // The shared state is read here but its value is not used.
            ErrorLogger.state.value
            // Incoming, ended and errored calls give no notice, so null is emitted for them, as
            // for a null snapshot.
            if (it.state != CallState.INCOMING_RECEIVED && it.state != CallState.ENDED && it.state != CallState.ERROR) {
                // Status precedence: hold wins; otherwise a connected timestamp means TALKING and
                // its absence means CONNECTING.
                val since = it.connectedSinceElapsedMs
                CallNoticeView(it.callId, BidiText.combineLabel(it.remoteDisplayName.ifBlank {
                    // With a blank display name, "sip:1001@host" becomes "1001".
                    it.remoteAddress.removePrefix("sip:").removePrefix("sips:").substringBefore('@')
                }, it.mediaIssue), if (it.onHold) CallStatus.ON_HOLD else if (since != null) CallStatus.TALKING else CallStatus.CONNECTING, it.muted, since)
            } else null
        })
        // A T_2 state rethrows its b and a c_2 state emits its b. Q_2 and d0_2 end the flow with
        // IllegalStateException.
        4 -> downstream.emit(when (val state = value as a0_2<*>) {
            is T_2 -> throw state.b
            is c_2 -> state.b
            is Q_2, is d0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        })
        // Emits only the remote address, or null when there is no snapshot.
        5 -> downstream.emit((value as CallSnapshot?)?.remoteAddress)
        6 -> {
            // Holds PendingProvisions.lock for the map lookup; emits null for no snapshot, no
            // address or no matching entry.
            downstream.emit((value as CallSnapshot?)?.remoteAddress?.let { k -> synchronized(PendingProvisions.lock) { PendingProvisions.pending[PendingProvisions.key(k)] } })
        }
        // Copies just the four display fields of the settings into a CallDirection.
        7 -> { val a = value as AppSettings; downstream.emit(CallDirection(a.callTheme, a.showCallerAvatar, a.showCallerNumber, a.colorfulCallBackground)) }
        // Keeps enabled, registered accounts whose media is reconnecting or whose call ended
        // elsewhere.
        8 -> downstream.emit((value as List<Account2>).filter { it.enabled && it.isRegistered() && (it.mediaReconnecting || it.endedElsewhere) })
        else -> downstream.emitAll(value as Flow<Any?>)
    } }
}
