@file:Suppress("ClassName", "unused")

package i1

import androidx.compose.ui.text.font.FontWeight

/* R8 names of package i1: androidx.compose.ui.text.font. */

/** FontWeight constants. */
object k_2 {
    @JvmField
    val H: FontWeight = FontWeight.SemiBold
}
