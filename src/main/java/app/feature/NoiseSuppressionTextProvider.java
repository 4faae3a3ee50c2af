/*
 * Picks the noise-suppression UI strings for the device's default language. Russian and Georgian
 * come from fixed presets. Other languages are looked up in the labelsByLocale table by their
 * language string, and anything unmatched falls back to a freshly built English set.
 */
package app.feature;

import app.locale.NoisePresets;
import app.locale.NoiseStrings;
import app.locale.PhoneVoiceFxStrings;

public abstract class NoiseSuppressionTextProvider {
    public static final PhoneVoiceFxStrings getLocalizedInfo() {
        String lang = LocaleUtil.languageOf(LocaleUtil.defaultLocale());
        // "ru" and "ka" are checked before the table, so a table entry under either code is never
        // used.
        if (lang.equals("ru")) {
            return NoisePresets.russianOption;
        } else if (lang.equals("ka")) {
            return NoisePresets.georgianOption;
        } else {
            // A language with no table entry, for example "de" if it is absent, gets null here and
            // then English.
            PhoneVoiceFxStrings s = (PhoneVoiceFxStrings) NoiseStrings.labelsByLocale.get(lang);
            if (s == null) {
                return english();
            }
            return s;
        }
    }

    /** The English texts, built anew on every call. */
    public static PhoneVoiceFxStrings english() {
        // The arguments are positional and must follow the PhoneVoiceFxStrings constructor order.
        // The {method}, {reason}, {tx} and {rx} tokens are left unfilled for callers to
        // substitute.
        return new PhoneVoiceFxStrings("Noise suppression", "Removes background noise in calls: the hum of the room, the kitchen, the street. Chosen separately for your voice and for the other person's voice.", "My voice", "What the other person hears — the noise around you", "Other person's voice", "What you hear — the noise on their side", "As the administrator set", "Now: {method}", "Off", "Sound passes as is", "Phone's built-in", "The usual noise reduction for calls", "Neural (RNNoise)", "Removes kitchen, room and street noise better. Uses a little more battery.", "Strength", "Light", "Normal", "Strong", "Not allowed by the administrator", "Not available on this phone", "Update the app to use this", "The administrator chose noise suppression for you — it can't be changed here.", "No connection to your company settings — the choice is saved on this phone.", "The company phone system may also clean this voice.", "Couldn't save. Check the connection and try again.", "The settings were changed elsewhere — showing the latest ones.", "Applies from the next call. During a call — More → Noise suppression.", "Last call: noise suppression turned itself off — {reason}", "the phone couldn't keep up", "the phone got too hot", "battery saver is on and the charge is low", "a processing error", "the module didn't load", "Noise suppression in this call", "Only for this call. Your usual choice is in Settings → Sound.", "Noise suppression is off — {reason}", "My voice: {tx} · Other person: {rx}", "set by the administrator", "Done");
    }
}
