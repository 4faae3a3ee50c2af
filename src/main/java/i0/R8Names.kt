@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "ClassName", "unused", "UNCHECKED_CAST")

package i0

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import d1.packed

/* R8 names of package i0: the text field's prepared selection (androidx.compose.foundation.text.selection). */

typealias F_2 = TextFieldPreparedSelection

/** CrossStatus.CROSSED: a selection whose start comes after its end. */
object f_2 {
    val CROSSED: androidx.compose.foundation.text.selection.CrossStatus = androidx.compose.foundation.text.selection.CrossStatus.CROSSED
}

/** Calls a private member of the base class, which the compiled form inlined. */
private fun TextFieldPreparedSelection.private(name: String, vararg args: Pair<Class<*>, Any?>): Any? =
    BaseTextPreparedSelection::class.java.getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
        .apply { isAccessible = true }.invoke(this, *args.map { it.second }.toTypedArray())

/** state, whose `a` is the cached x. */
val TextFieldPreparedSelection.e: TextPreparedSelectionState get() = this.state
var TextPreparedSelectionState.a: Float?
    get() = cachedX
    set(value) { cachedX = value }

/** The text edited. */
val TextFieldPreparedSelection.g: AnnotatedString get() = annotatedString

/** The selection, packed (start in the high 32 bits). */
val TextFieldPreparedSelection.f: Long get() = this.selection.packed()

/** The value the selection was prepared from. */
val TextFieldPreparedSelection.h: TextFieldValue get() = currentValue

/** The layout, and its proxy. */
val TextFieldPreparedSelection.c: TextLayoutResult? get() = layoutResult
val TextFieldPreparedSelection.i: TextLayoutResultProxy? get() = layoutResultProxy

/** isLtr() */
fun TextFieldPreparedSelection.f(): Boolean = private("isLtr") as Boolean

/** setSelection(start, end) */
fun TextFieldPreparedSelection.p(start: Int, end: Int) { this.selection = TextRange(start, end) }

/** jumpByLinesOffset(layout, lines) and jumpByPagesOffset(proxy, pages) */
fun TextFieldPreparedSelection.g(layout: TextLayoutResult, lines: Int): Int =
    private("jumpByLinesOffset", TextLayoutResult::class.java to layout, Int::class.java to lines) as Int
fun TextFieldPreparedSelection.h(proxy: TextLayoutResultProxy, pages: Int): Int =
    TextFieldPreparedSelection::class.java.getDeclaredMethod("jumpByPagesOffset", TextLayoutResultProxy::class.java, Int::class.java)
        .apply { isAccessible = true }.invoke(this, proxy, pages) as Int

fun TextFieldPreparedSelection.d(): Int? = getNextWordOffset()
fun TextFieldPreparedSelection.e(): Int? = getPreviousWordOffset()
fun TextFieldPreparedSelection.i() = moveCursorLeft()
fun TextFieldPreparedSelection.l() = moveCursorRight()
fun TextFieldPreparedSelection.j() = moveCursorNextByParagraph()
fun TextFieldPreparedSelection.k() = moveCursorPrevByParagraph()
fun TextFieldPreparedSelection.n() = moveCursorToLineStart()
fun TextFieldPreparedSelection.m() = moveCursorToLineEnd()
fun TextFieldPreparedSelection.o() = selectMovement()

/** deleteIfSelectedOr(command) */
fun TextFieldPreparedSelection.a(command: (TextFieldPreparedSelection) -> EditCommand?): List<EditCommand>? =
    deleteIfSelectedOr(command)
