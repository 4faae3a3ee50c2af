@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "ClassName", "unused", "UNCHECKED_CAST")

package g0

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue

/* R8 names of package g0: the legacy text field (androidx.compose.foundation.text). */

/** KeyCommand, an internal enum: the compiled form reads only its ordinal. */
typealias K_2 = Enum<*>

private fun Any.field(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** TextFieldKeyInput, an internal class, under the members its compiled key handling reads. */
class i0_2(@JvmField val input: TextFieldKeyInput) {
    val a: LegacyTextFieldState get() = input.state
    val b: TextFieldSelectionManager get() = input.selectionManager
    val e: Boolean get() = input.singleLine
    val l: Int get() = input.field(TextFieldKeyInput::class.java, "imeAction") as Int
    val h: UndoManager? get() = input.undoManager
    val k: (TextFieldValue) -> Unit get() = input.field(TextFieldKeyInput::class.java, "onValueChange") as (TextFieldValue) -> Unit

    /** apply(commands): the commands go through the state's edit processor to onValueChange. */
    fun a(commands: List<EditCommand>) {
        TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java).apply { isAccessible = true }
            .invoke(input, commands)
    }
}

/** onImeActionPerformed, taking the action boxed. */
val LegacyTextFieldState.u: (Any?) -> Unit get() = onImeActionPerformed as (Any?) -> Unit

/** layoutResult (the proxy, whose `a` is its layout) and highlightPaint. */
fun LegacyTextFieldState.d(): LayoutProxy? = layoutResult?.let { LayoutProxy(it.value) }

class LayoutProxy(@JvmField val a: TextLayoutResult)
val LegacyTextFieldState.v: Paint get() = highlightPaint
typealias u0_2 = LegacyTextFieldState

/** copy(cancelSelection), paste(), cut() */
fun TextFieldSelectionManager.d(cancelSelection: Boolean) = copy(cancelSelection)
fun TextFieldSelectionManager.m() = paste()
fun TextFieldSelectionManager.f() = cut()

/** UndoManager's stacks (undoStack b, redoStack c, storedCharacters d), whose entries Z7.e_2 wraps; a = makeSnapshot. */
fun UndoManager.a(value: TextFieldValue) = makeSnapshot(value)
var UndoManager.b: Z7.e_2?
    get() = Z7.e_2.of(field(UndoManager::class.java, "undoStack"))
    set(value) = set("undoStack", value?.entry)
var UndoManager.c: Z7.e_2?
    get() = Z7.e_2.of(field(UndoManager::class.java, "redoStack"))
    set(value) = set("redoStack", value?.entry)
var UndoManager.d: Int
    get() = field(UndoManager::class.java, "storedCharacters") as Int
    set(value) = set("storedCharacters", value)

private fun UndoManager.set(name: String, value: Any?) =
    UndoManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

/** The delete commands of the key handling, each run through deleteIfSelectedOr. */
object g_2 {
    private fun end(s: TextFieldPreparedSelection) = s.selection.end

    @JvmField
    val L: (TextFieldPreparedSelection) -> EditCommand? = { DeleteSurroundingTextCommand(end(it) - it.getPrecedingCharacterIndex(), 0) }

    @JvmField
    val M: (TextFieldPreparedSelection) -> EditCommand? = {
        val next = it.getNextCharacterIndex()
        if (next != BaseTextPreparedSelection.NoCharacterFound) DeleteSurroundingTextCommand(0, next - end(it)) else null
    }

    @JvmField
    val Q: (TextFieldPreparedSelection) -> EditCommand? = { s -> s.getPreviousWordOffset()?.let { DeleteSurroundingTextCommand(end(s) - it, 0) } }

    @JvmField
    val X: (TextFieldPreparedSelection) -> EditCommand? = { s -> s.getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - end(s)) } }

    @JvmField
    val Y: (TextFieldPreparedSelection) -> EditCommand? = { s -> s.getLineStartByOffset()?.let { DeleteSurroundingTextCommand(end(s) - it, 0) } }

    @JvmField
    val Z: (TextFieldPreparedSelection) -> EditCommand? = { s -> s.getLineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - end(s)) } }
}
