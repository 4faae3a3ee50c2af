@file:Suppress("ClassName", "FunctionName", "unused")

package j1

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import d1.packed

/* R8 names of package j1: androidx.compose.ui.text.input. */

typealias v_2 = TextFieldValue
typealias o_2 = OffsetMapping

/** `CommitTextCommand(text, newCursorPosition)`. */
fun a_2(text: String, newCursorPosition: Int) = CommitTextCommand(text, newCursorPosition)

/** `originalToTransformed(offset)`. */
fun OffsetMapping.e(offset: Int): Int = originalToTransformed(offset)

/** An ImeAction from its value. */
fun l_2(value: Int): Any = listOf(
    androidx.compose.ui.text.input.ImeAction.Unspecified, androidx.compose.ui.text.input.ImeAction.None,
    androidx.compose.ui.text.input.ImeAction.Default, androidx.compose.ui.text.input.ImeAction.Go,
    androidx.compose.ui.text.input.ImeAction.Search, androidx.compose.ui.text.input.ImeAction.Send,
    androidx.compose.ui.text.input.ImeAction.Previous, androidx.compose.ui.text.input.ImeAction.Next,
    androidx.compose.ui.text.input.ImeAction.Done,
).first { it.hashCode() == value }

/** The value's text, and its selection packed (start in the high 32 bits). */
val TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = selection.packed()

/** `copy$default(value, text, selection, composition, mask)`: a copy with the text and the packed selection. */
fun TextFieldValue.Companion.a(value: TextFieldValue, text: androidx.compose.ui.text.AnnotatedString, selection: Long, mask: Int) =
    value.copy(text, d1.E_2(selection))

/** A text input session; a(old, new) = updateState. */
typealias B_2 = androidx.compose.ui.text.input.TextInputSession

fun androidx.compose.ui.text.input.TextInputSession.a(oldValue: TextFieldValue?, newValue: TextFieldValue) = updateState(oldValue, newValue)
