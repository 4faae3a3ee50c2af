/*
 * Six tab identifiers, each with an id string and a label key. The first four use a "tab" prefix,
 * and GLOBAL stands apart with no label key at all.
 */
package app.settings.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TabId {

    HOME     ("home",     "tabHome"),
    DIAL     ("dial",     "tabDial"),
    CALLS    ("calls",    "tabCalls"),
    CONTACTS ("contacts", "tabContacts"),
    /**
     * CALL's label key uses a "group" prefix instead of the "tab" prefix that the four constants
     * above it share.
     */
    CALL     ("call",     "groupCall"),
    GLOBAL   ("global",   null);

    private static final EnumEntries<TabId> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String id;

    /** Null for {@code GLOBAL}. */
    private final String labelKey;

    TabId(String id, String labelKey) {
        this.id       = id;
        this.labelKey = labelKey;
    }

    public static EnumEntries<TabId> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }

    public final String getLabelKey() {
        return labelKey;
    }
}
