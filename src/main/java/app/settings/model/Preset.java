/*
 * Three configuration presets. Each carries an id plus a label key, a hint key and a first-run key
 * string, each read through its own getter. SIMPLE is kept as a private fallback that other
 * classes can reach only through the static accessor. ModeSwitchMap looks presets up by ordinal,
 * so it picks up any reordering of the constants.
 */
package app.settings.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Preset {

    SIMPLE ("simple", "presetSimple", "presetSimpleHint", "firstRunSimple"),
    NORMAL ("normal", "presetNormal", "presetNormalHint", "firstRunNormal"),
    ALL    ("all",    "presetAll",    "presetAllHint",    "firstRunAll");

    private static final EnumEntries<Preset> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PresetCompanion Companion = new PresetCompanion();
    /**
     * Enum constants are created before other static fields, so this holds SIMPLE rather than null
     * once initialization finishes.
     */
    private static final Preset FALLBACK = Preset.SIMPLE;

    private final String id;

    private final String labelKey;

    private final String hintKey;

    private final String firstRunKey;

    /**
     * All four keys share the pattern id-derived suffix with a "preset", "presetXHint" or
     * "firstRun" prefix; NORMAL, for example, gets "normal", "presetNormal", "presetNormalHint"
     * and "firstRunNormal".
     */
    Preset(String id, String labelKey, String hintKey, String firstRunKey) {
        this.id          = id;
        this.labelKey    = labelKey;
        this.hintKey     = hintKey;
        this.firstRunKey = firstRunKey;
    }

    /** Lets the companion read the private fallback preset. */
    public static final Preset access$getFALLBACK$cp() {
        return FALLBACK;
    }

    public static EnumEntries<Preset> getEntries() {
        return $ENTRIES;
    }

    public final String getFirstRunKey() {
        return firstRunKey;
    }

    public final String getHintKey() {
        return hintKey;
    }

    public final String getId() {
        return id;
    }

    public final String getLabelKey() {
        return labelKey;
    }
}
