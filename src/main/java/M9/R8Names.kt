@file:Suppress("ClassName", "unused")

package M9

/* R8 names of package M9: the app's own settings classes. */

/** The settings repository over the "app_settings" store (SipCore.getSettings). */
typealias D_2 = app.settings.AppSettingsRepository
