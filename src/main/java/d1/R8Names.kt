@file:Suppress("ClassName", "FunctionName", "unused")

package d1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle

/* R8 names of package d1: androidx.compose.ui.text. TextRange travels packed (start in the high 32 bits). */

typealias D_2 = TextLayoutResult
typealias F_2 = TextStyle
typealias f_2 = AnnotatedString

/** `text`. */
val AnnotatedString.h: String get() = text

/** `getWordBoundary(offset)`, packed. */
fun TextLayoutResult.n(offset: Int): Long = getWordBoundary(offset).packed()

private fun TextRange.packed(): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

/** A TextRange from its packed value. */
fun E_2(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())

/** TextRange functions on the packed value. */
object E_2 {
    /** `collapsed`. */
    @JvmStatic
    fun b(packed: Long): Boolean = E_2(packed).collapsed

    /** `end`. */
    @JvmStatic
    fun d(packed: Long): Int = E_2(packed).end

    /** `start`. */
    @JvmStatic
    fun e(packed: Long): Int = E_2(packed).start
}
