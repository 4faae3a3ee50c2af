/*
 * Declares each stored setting as a shared static Preferences.Key built from a fixed string name,
 * grouped by area of the app. The class is abstract with only static members, so it is never
 * instantiated. The string, not the field name, is what identifies a stored value.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences;

/**
 * Keys of the app's stored settings.
 */
public abstract class SettingsKeys {
    /* ---------- General / Network ---------- */

    public static final Preferences.Key<Boolean> WIFI_KEEP_ALIVE_ENABLED =
            new Preferences.Key<>("wifi_keep_alive_enabled");

    /**
     * Changing any key string means reads no longer find values saved under the old name.
     */
    public static final Preferences.Key<Boolean> WIFI_HIGH_PERF = new Preferences.Key<>("wifi_high_perf");

    /* ---------- Call / incoming UI ---------- */

    public static final Preferences.Key<String> CALL_THEME = new Preferences.Key<>("call_theme");

    public static final Preferences.Key<Boolean> SHOW_CALLER_AVATAR = new Preferences.Key<>("show_caller_avatar");

    public static final Preferences.Key<Boolean> SHOW_CALLER_NUMBER = new Preferences.Key<>("show_caller_number");

    public static final Preferences.Key<Boolean> COLORFUL_CALL_BACKGROUND =
            new Preferences.Key<>("colorful_call_background");

    /* ---------- Sound & vibrations ---------- */

    public static final Preferences.Key<Boolean> RINGTONE_ENABLED = new Preferences.Key<>("ringtone_enabled");

    public static final Preferences.Key<String> RINGTONE_URI = new Preferences.Key<>("ringtone_uri");

    public static final Preferences.Key<Integer> RING_VOLUME_PERCENT =
            new Preferences.Key<>("ring_volume_percent");

    public static final Preferences.Key<Boolean> RING_CRESCENDO = new Preferences.Key<>("ring_crescendo");

    public static final Preferences.Key<Boolean> RING_ON_SPEAKER = new Preferences.Key<>("ring_on_speaker");

    public static final Preferences.Key<Boolean> VIBRATION_ENABLED =
            new Preferences.Key<>("vibration_enabled");

    public static final Preferences.Key<String> VIBRATION_PATTERN =
            new Preferences.Key<>("vibration_pattern");

    public static final Preferences.Key<Boolean> PBX_RING_SIGNALS =
            new Preferences.Key<>("pbx_ring_signals");

    /* ---------- Lock screen ---------- */

    public static final Preferences.Key<Boolean> LOCK_WAKE_SCREEN =
            new Preferences.Key<>("lock_wake_screen");

    /**
     * Written as a Boolean by SetLockShowCaller.
     */
    public static final Preferences.Key<Boolean> LOCK_SHOW_CALLER =
            new Preferences.Key<>("lock_show_caller");

    /**
     * Written as a Boolean by SetLockAnswerUnlocked; LOCK_WAKE_SCREEN is written the same way by
     * SetLockWakeScreen.
     */
    public static final Preferences.Key<Boolean> LOCK_ANSWER_UNLOCKED =
            new Preferences.Key<>("lock_answer_unlocked");

    /* ---------- Transcription ---------- */

    public static final Preferences.Key<Boolean> TRANSCRIPTION_ENABLED =
            new Preferences.Key<>("transcription_enabled");

    /* ---------- SIP / codecs / DTMF ---------- */

    public static final Preferences.Key<Integer> SIP_LOCAL_PORT = new Preferences.Key<>("sip_local_port");

    public static final Preferences.Key<Boolean> NAT_KEEPALIVE_ENABLED =
            new Preferences.Key<>("nat_keepalive_enabled");

    public static final Preferences.Key<Integer> NAT_KEEPALIVE_INTERVAL_SEC =
            new Preferences.Key<>("nat_keepalive_interval_sec");

    /**
     * The three codec slots are separate keys, each read and written on its own.
     */
    public static final Preferences.Key<String> CODEC_PREFERRED =
            new Preferences.Key<>("codec_preferred");

    public static final Preferences.Key<String> CODEC_SECOND =
            new Preferences.Key<>("codec_second");

    public static final Preferences.Key<String> CODEC_THIRD =
            new Preferences.Key<>("codec_third");

    public static final Preferences.Key<Boolean> CODEC_PREF_ONLY =
            new Preferences.Key<>("codec_pref_only");

    public static final Preferences.Key<String> DTMF_TX_METHOD =
            new Preferences.Key<>("dtmf_tx_method");
}
