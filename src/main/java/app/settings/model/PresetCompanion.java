package app.settings.model;

/**
 * Companion object of {@link Preset}, held in its Companion field.
 */
public final class PresetCompanion {
}
