package textlayout

import androidx.compose.ui.text.TextLayoutResult
import d1.n
import positions.LayoutPosition

/** A text's layout, read by offset. */
class TextLayoutCursor(val layout: TextLayoutResult) {
    /** getLineForOffset. */
    fun slotOf(offset: Int): Int = layout.getLineForOffset(offset)

    /** getWordBoundary, packed. */
    fun spanAt(offset: Int): Long = layout.n(offset)

    /** getBidiRunDirection. */
    fun positionAt(offset: Int): LayoutPosition = LayoutPosition(layout.getBidiRunDirection(offset))
}
