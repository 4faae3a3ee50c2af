package app.settings.model;

/**
 * Companion object of {@link DisplayMode}, held in its Companion field.
 */
public final class DisplayModeCompanion {
}
