@file:Suppress("ClassName", "FunctionName", "unused")

package j1

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/* R8 names of package j1: androidx.compose.ui.text.input. */

typealias v_2 = TextFieldValue
typealias o_2 = OffsetMapping

/** `CommitTextCommand(text, newCursorPosition)`. */
fun a_2(text: String, newCursorPosition: Int) = CommitTextCommand(text, newCursorPosition)

/** `originalToTransformed(offset)`. */
fun OffsetMapping.e(offset: Int): Int = originalToTransformed(offset)
