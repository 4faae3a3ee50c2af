package app.feature;

import java.util.Locale;

/**
 * Reads the device locale for the string-table selectors.
 */
public abstract class LocaleUtil {

    /** The locale the device is set to now; read on every call, so a change applies at once. */
    public static Locale defaultLocale() {
        return Locale.getDefault();
    }

    /** The language part of {@code locale}, such as "ru" or "ka", as the tables are keyed. */
    public static String languageOf(Locale locale) {
        return locale.getLanguage();
    }
}
