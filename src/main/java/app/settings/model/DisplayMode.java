/*
 * Display modes, each pairing a stable id string with a label key string. getEntries exposes every
 * constant as a Kotlin EnumEntries list in declaration order.
 */
package app.settings.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DisplayMode {

    /**
     * Each id is the constant's name in camelCase, and each label key is that id with a "mode"
     * prefix; MENU gives "menu" and "modeMenu".
     */
    MENU                ("menu",                "modeMenu"),
    BUTTON              ("button",              "modeButton"),
    BRIEF               ("brief",               "modeBrief"),
    BRIEF_EXPANDABLE    ("briefExpandable",     "modeBriefExpandable"),
    ONE_EXPANDED        ("oneExpanded",         "modeOneExpanded"),
    PROBLEM_ONLY        ("problemOnly",         "modeProblemOnly"),
    BRIEF_SCORE         ("briefScore",          "modeBriefScore"),
    RING_MINE           ("ringMine",            "modeRingMine"),
    RING_ALL            ("ringAll",             "modeRingAll");

    /**
     * Built once during class initialization from values(), so every call to getEntries returns
     * this same list rather than a fresh array copy.
     */
    private static final EnumEntries<DisplayMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final DisplayModeCompanion Companion = new DisplayModeCompanion();

    private final String id;
    private final String labelKey;

    DisplayMode(String id, String labelKey) {
        this.id       = id;
        this.labelKey = labelKey;
    }

    public static EnumEntries<DisplayMode> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }

    public final String getLabelKey() {
        return labelKey;
    }
}
