package app.settings.model;

/**
 * Companion object of {@link MonitorMode}, held in its Companion field.
 */
public final class MonitorModeCompanion {
}
