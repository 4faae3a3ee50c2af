@file:Suppress("ClassName", "unused")

package t1

import androidx.compose.ui.window.PopupProperties

/* R8 names of package t1: androidx.compose.ui.window. */

typealias w_2 = PopupProperties
