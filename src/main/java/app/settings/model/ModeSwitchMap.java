/*
 * Switch table indexed by Preset ordinal that gives SIMPLE 1, NORMAL 2 and ALL 3; an unfilled slot
 * would keep Java's default 0.
 */
package app.settings.model;

public final class ModeSwitchMap {

    public static final int[] presetMap = new int[Preset.values().length];

    static {
        presetMap[Preset.SIMPLE.ordinal()] = 1;
        presetMap[Preset.NORMAL.ordinal()] = 2;
        presetMap[Preset.ALL.ordinal()]    = 3;
    }

    private ModeSwitchMap() {}
}
