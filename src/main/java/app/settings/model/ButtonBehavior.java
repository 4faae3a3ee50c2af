/*
 * Three button behaviors with no extra data. getEntries returns the Kotlin EnumEntries list, which
 * is built once from values().
 */
package app.settings.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonBehavior {

    FIXED,

    TOGGLE,

    MODE;

    private static final EnumEntries<ButtonBehavior> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ButtonBehavior> getEntries() {
        return $ENTRIES;
    }
}
