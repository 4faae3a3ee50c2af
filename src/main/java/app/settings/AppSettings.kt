/*
 * Holds the app's user preferences as one immutable value, with a default for every option
 * covering network, the call screen, ringtone, vibration, the lock screen, transcription and
 * advanced SIP settings such as port, codecs and DTMF. The one derived property, turnScreenOn, is
 * computed from a stored one rather than kept as its own field.
 */
package app.settings

/**
 * The constructor does no range checks, so values like ringVolumePercent or
 * natKeepAliveIntervalSec take any Int. Generated equals and copy() cover only constructor
 * properties; to change turnScreenOn, copy with a new lockWakeScreen, since it is reread on each
 * access.
 */
data class AppSettings(
    // Network
    val wifiKeepAliveEnabled: Boolean = true,
    val wifiHighPerf: Boolean = true,

    // Call screen / theme
    val callTheme: CallTheme = CallTheme.SYSTEM,
    val showCallerAvatar: Boolean = true,
    val showCallerNumber: Boolean = true,
    val colorfulCallBackground: Boolean = false,

    // Ringtone
    val ringtoneEnabled: Boolean = true,
    val ringtoneUri: String? = null,
    val ringVolumePercent: Int = 100,
    val ringCrescendo: Boolean = false,
    val ringOnSpeaker: Boolean = true,

    // Vibration
    val vibrationEnabled: Boolean = true,
    val vibrationPattern: VibrationPattern = VibrationPattern.SINGLE,

    // PBX ring signals
    val pbxRingSignals: Boolean = true,

    // Lock screen
    val lockWakeScreen: Boolean = true,
    val lockShowCaller: Boolean = true,
    val lockAnswerUnlocked: Boolean = true,

    // Transcription
    val transcriptionEnabled: Boolean = false,

    // Advanced
    val sipLocalPort: Int = 0,
    val natKeepAliveEnabled: Boolean = true,
    val natKeepAliveIntervalSec: Int = 30,
    val preferredCodec: String = "",
    val secondCodec: String = "",
    val thirdCodec: String = "",
    val usePreferredCodecOnly: Boolean = false,
    val dtmfTxMethod: DtmfTxMethod = DtmfTxMethod.AUTO,
) {
    /** The call screen turns the screen on as the lock-screen setting says. */
    val turnScreenOn get() = lockWakeScreen
}
