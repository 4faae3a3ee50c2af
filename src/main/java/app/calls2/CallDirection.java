/*
 * Three directions a call can take, with an entries list built once from values().
 */
package app.calls2;

import app.enums.EnumEntries;
import app.feature.EnumEntriesFactory;

public enum CallDirection {
    INCOMING,
    OUTGOING,
    MISSED;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
