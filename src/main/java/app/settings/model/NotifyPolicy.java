/*
 * Seven notification policies with no extra data, from NONE to WHEN_CONTEXT. getEntries lists them
 * in declaration order as a Kotlin EnumEntries list.
 */
package app.settings.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotifyPolicy {

    NONE,

    ON_PROBLEM,

    WHEN_APPLICABLE,

    WHEN_SUPPORTED,

    WHEN_PRESENT,

    WHEN_ACTIVE_CALL,

    WHEN_CONTEXT;

    private static final EnumEntries<NotifyPolicy> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NotifyPolicy> getEntries() {
        return $ENTRIES;
    }
}
