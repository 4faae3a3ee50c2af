/*
 * Declares each stored setting as a shared static PreferenceKey built from a fixed string name,
 * grouped by area of the app. The class is abstract with only static members, so it is never
 * instantiated. The string, not the field name, is what identifies a stored value.
 */
package app.settings;

import app.prefs.PreferenceKey;

/**
 * Keys of the app's stored settings.
 */
public abstract class SettingsKeys {
    /* ---------- General / Network ---------- */

    public static final PreferenceKey WIFI_KEEP_ALIVE_ENABLED =
            new PreferenceKey("wifi_keep_alive_enabled");

    /**
     * Changing any key string means reads no longer find values saved under the old name.
     */
    public static final PreferenceKey WIFI_HIGH_PERF = new PreferenceKey("wifi_high_perf");

    /* ---------- Call / incoming UI ---------- */

    public static final PreferenceKey CALL_THEME = new PreferenceKey("call_theme");

    public static final PreferenceKey SHOW_CALLER_AVATAR = new PreferenceKey("show_caller_avatar");

    public static final PreferenceKey SHOW_CALLER_NUMBER = new PreferenceKey("show_caller_number");

    public static final PreferenceKey COLORFUL_CALL_BACKGROUND =
            new PreferenceKey("colorful_call_background");

    /* ---------- Sound & vibrations ---------- */

    public static final PreferenceKey RINGTONE_ENABLED = new PreferenceKey("ringtone_enabled");

    public static final PreferenceKey RINGTONE_URI = new PreferenceKey("ringtone_uri");

    public static final PreferenceKey RING_VOLUME_PERCENT =
            new PreferenceKey("ring_volume_percent");

    public static final PreferenceKey RING_CRESCENDO = new PreferenceKey("ring_crescendo");

    public static final PreferenceKey RING_ON_SPEAKER = new PreferenceKey("ring_on_speaker");

    public static final PreferenceKey VIBRATION_ENABLED =
            new PreferenceKey("vibration_enabled");

    public static final PreferenceKey VIBRATION_PATTERN =
            new PreferenceKey("vibration_pattern");

    public static final PreferenceKey PBX_RING_SIGNALS =
            new PreferenceKey("pbx_ring_signals");

    /* ---------- Lock screen ---------- */

    public static final PreferenceKey LOCK_WAKE_SCREEN =
            new PreferenceKey("lock_wake_screen");

    /**
     * Written as a Boolean by SetLockShowCaller.
     */
    public static final PreferenceKey LOCK_SHOW_CALLER =
            new PreferenceKey("lock_show_caller");

    /**
     * Written as a Boolean by SetLockAnswerUnlocked; LOCK_WAKE_SCREEN is written the same way by
     * SetLockWakeScreen.
     */
    public static final PreferenceKey LOCK_ANSWER_UNLOCKED =
            new PreferenceKey("lock_answer_unlocked");

    /* ---------- Transcription ---------- */

    public static final PreferenceKey TRANSCRIPTION_ENABLED =
            new PreferenceKey("transcription_enabled");

    /* ---------- SIP / codecs / DTMF ---------- */

    public static final PreferenceKey SIP_LOCAL_PORT = new PreferenceKey("sip_local_port");

    public static final PreferenceKey NAT_KEEPALIVE_ENABLED =
            new PreferenceKey("nat_keepalive_enabled");

    public static final PreferenceKey NAT_KEEPALIVE_INTERVAL_SEC =
            new PreferenceKey("nat_keepalive_interval_sec");

    /**
     * The three codec slots are separate keys, each read and written on its own.
     */
    public static final PreferenceKey CODEC_PREFERRED =
            new PreferenceKey("codec_preferred");

    public static final PreferenceKey CODEC_SECOND =
            new PreferenceKey("codec_second");

    public static final PreferenceKey CODEC_THIRD =
            new PreferenceKey("codec_third");

    public static final PreferenceKey CODEC_PREF_ONLY =
            new PreferenceKey("codec_pref_only");

    public static final PreferenceKey DTMF_TX_METHOD =
            new PreferenceKey("dtmf_tx_method");
}
