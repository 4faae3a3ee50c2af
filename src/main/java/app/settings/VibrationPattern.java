/*
 * Named vibration patterns, each holding a fixed array of timings and a label looked up from the
 * current locale.
 */
package app.settings;

import app.enums.EnumEntries;
import app.errors.IllegalCaseException;
import app.feature.EnumEntriesFactory;
import app.feature.LocaleStrings;
import app.locale.StringBundle;

public enum VibrationPattern {
    /**
     * Every timing array starts with 0 and has an odd number of entries.
     */
    SINGLE(new long[]{0L, 700L, 900L}),
    DOUBLE(new long[]{0L, 300L, 200L, 300L, 1000L}),
    HEARTBEAT(new long[]{0L, 200L, 150L, 200L, 1200L}),
    INTENSE(new long[]{0L, 1000L, 400L});

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.of(values());

    private final long[] timings;

    VibrationPattern(long[] timings) {
        this.timings = timings;
    }

    /**
     * Returns the constant's own array, so writing into it changes the pattern for every later
     * caller.
     */
    public final long[] getTimings() {
        return this.timings;
    }

    public final String getLabel() {
        StringBundle s = LocaleStrings.current();
        // Labels are read from the current StringBundle on each call; the default branch fires
        // only for a constant without a case.
        switch (this) {
            case SINGLE: return s.vibrationSingleLabel;
            case DOUBLE: return s.vibrationDoubleLabel;
            case HEARTBEAT: return s.vibrationHeartbeatLabel;
            case INTENSE: return s.vibrationIntenseLabel;
            default:
                throw new IllegalCaseException(0);
        }
    }
}
