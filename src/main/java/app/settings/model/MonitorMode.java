/*
 * Three monitor modes, listen, whisper and barge, each holding an id string and a label key
 * string.
 */
package app.settings.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MonitorMode {

    LISTEN  ("listen",  "brdMonListen"),
    WHISPER ("whisper", "brdMonWhisper"),
    BARGE   ("barge",   "brdMonBarge");

    private static final EnumEntries<MonitorMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final MonitorModeCompanion Companion = new MonitorModeCompanion();

    private final String id;
    private final String labelKey;

    /**
     * Only the enum constants call this constructor, so both strings are fixed when the class
     * loads and the getters return them unchanged.
     */
    MonitorMode(String id, String labelKey) {
        this.id       = id;
        this.labelKey = labelKey;
    }

    public static EnumEntries<MonitorMode> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }

    public final String getLabelKey() {
        return labelKey;
    }
}
