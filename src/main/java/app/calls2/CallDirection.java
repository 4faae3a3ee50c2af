package app.calls2;

import kotlin.enums.EnumEntries;
import app.feature.EnumSupport;

public enum CallDirection {
    INCOMING,
    OUTGOING,
    MISSED;

    /**
     * The list is built once from values(), and every call gets the same object.
     */
    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
