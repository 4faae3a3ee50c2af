/*
 * Builds a handler that deletes one channel from a contact by index, and a text-offset lambda that
 * snaps a handle offset to a boundary on the handle's line and hands the result to info.b. The
 * boundary Long is read as two 32-bit halves, start in the high half and end in the low half. Each
 * half that falls on a different line is replaced by the start or end of the target line. Two
 * fixed row contents for buttons are also declared.
 */
package app.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextLayoutResult
import app.crm.ContactEntry as Contact
import d1.*

fun ActionLambda(
    contactIndex: Int,
    channelIndex: Int,
    contact: Contact,
    contacts: List<Contact>,
    onChange: (List<Contact>) -> Unit
): () -> Unit = {
    val updated = contact.channels.toMutableList()
    updated.removeAt(channelIndex)
    replaceContact(contactIndex, contact.copy(channels = updated), contacts, onChange)
}

// Snaps the offset to the word boundary, kept within the given line
fun NotFunctionCacheLambda(
    info: D2.o_2,
    offset: Int,
    currentOffset: Int,
    adjustment: B.d_2,
    line: Lazy<Int>
) = {
    val index = line.value
    val isStartHandle = adjustment.w
    val crossed = (adjustment.y as D2.o_2).i() == i0.f_2.CROSSED
    val boundary = (info.e as TextLayoutResult).n(offset)

    val layout = info.e as TextLayoutResult
    val lastLine = layout.multiParagraph

    var startLine = (boundary shr 32).toInt()
    if (layout.getLineForOffset(startLine) != index) {
        // An index at or beyond lastLine.lineCount is clamped to lastLine.lineCount - 1.
        val max = lastLine.lineCount
        // Only this half is replaced; the end half is checked on its own below.
        startLine = if (index >= max) layout.getLineStart(max - 1) else layout.getLineStart(index)
    }

    var endLine = (boundary and 0xFFFFFFFFL).toInt()
    if (layout.getLineForOffset(endLine) != index) {
        val max = lastLine.lineCount
        // Same fallback as for the start, but it takes the end of the line instead.
        endLine = if (index >= max) layout.getLineEnd(max - 1, false) else layout.getLineEnd(index, false)
    }

    if (startLine == currentOffset) {
        // When the start already equals the current offset, the end is chosen, so the handle moves
        // to the other edge instead of staying put.
        info.b(endLine)
    } else if (endLine == currentOffset) {
        info.b(startLine)
    } else {
        // Worked example with start 10 and end 20: when the xor is true, offset 15 gives 10 and
        // offset 21 gives 20; when it is false, offset 15 gives 20 and offset 9 gives 10.
        info.b(
            if (isStartHandle xor crossed) {
                if (offset > endLine) endLine else startLine
            } else {
                if (offset >= startLine) endLine else startLine
            }
        )
    }
}

val EmptyRowContent: @Composable RowScope.() -> Unit = {}

val RefreshButtonContent: @Composable RowScope.() -> Unit = {
    Text("\u21bb")
}
