package W5

import app.settings.AppSettings

/*
 * R8 names of the app's settings. R8 named the properties of the data class in declaration order
 * (a, b, c, ...).
 */

/** app.settings.AppSettings */
typealias k_2 = AppSettings

/** AppSettings.lockWakeScreen */
val AppSettings.o: Boolean get() = lockWakeScreen

/** AppSettings.lockShowCaller */
val AppSettings.p: Boolean get() = lockShowCaller

/** AppSettings.lockAnswerUnlocked */
val AppSettings.q: Boolean get() = lockAnswerUnlocked
