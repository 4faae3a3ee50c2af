@file:Suppress("ClassName", "FunctionName", "unused")

package o1

import androidx.compose.ui.text.style.TextAlign

/* R8 names of package o1: androidx.compose.ui.text.style. */

/** TextAlign by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun i_2(value: Int): TextAlign = TextAlign.values().getOrElse(value - 1) { TextAlign.Unspecified }
