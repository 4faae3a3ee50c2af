package H5

import app.crm2.NavLabels
import app.crm2.UiStrings

/*
 * R8 names of the app's CRM strings. R8 named the properties of these data classes in
 * declaration order (a, b, c, ...) and their methods apart from them.
 */

/** app.crm2.UiStrings */
typealias r_2 = UiStrings

/** UiStrings.getStatusLabel(code) */
fun UiStrings.c(code: String): String = getStatusLabel(code)

/** UiStrings.nav */
val UiStrings.i: NavLabels get() = nav

/** NavLabels.codes */
val NavLabels.d: String get() = codes

/** NavLabels.flyer */
val NavLabels.e: String get() = flyer

/** NavLabels.businessCards */
val NavLabels.g: String get() = businessCards

/** NavLabels.phone */
val NavLabels.h: String get() = phone

/** NavLabels.profile */
val NavLabels.i: String get() = profile

/** NavLabels.settings */
val NavLabels.j: String get() = settings

/** NavLabels.signOut */
val NavLabels.k: String get() = signOut
