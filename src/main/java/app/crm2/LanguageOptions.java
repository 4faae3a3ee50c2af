/*
 * Lists the three supported language codes and maps each one to its display name, in a fixed
 * order.
 */
package app.crm2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

public abstract class LanguageOptions {

    public LanguageOptions() {
    }

    public static final Map languageNames = MapsKt.mapOf(new Pair[]{new Pair("ru", "\ud83c\uddf7\ud83c\uddfa \u0420\u0443\u0441\u0441\u043a\u0438\u0439"), new Pair("en", "\ud83c\uddfa\ud83c\uddf8 English"), new Pair("ka", "\ud83c\uddec\ud83c\uddea \u10e5\u10d0\u10e0\u10d7\u10e3\u10da\u10d8")});
    /**
     * Same codes as the keys of languageNames, in order ru, en, ka, so each code here has a
     * display name.
     */
    public static final List languageCodes = CollectionsKt.listOf(new String[]{"ru", "en", "ka"});
}
