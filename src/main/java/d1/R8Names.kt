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

/** A TextRange packed (start in the high 32 bits). */
fun TextRange.packed(): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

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

/* The text layout as the legacy text field draws it. */

/** TextLayoutResult: layoutInput a, multiParagraph b, size c (packed). */
val TextLayoutResult.a: androidx.compose.ui.text.TextLayoutInput get() = layoutInput
val TextLayoutResult.b: androidx.compose.ui.text.MultiParagraph get() = multiParagraph
val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

/** TextLayoutResult: getLineForOffset f, getLineStart j, getLineEnd e. */
fun TextLayoutResult.f(offset: Int): Int = getLineForOffset(offset)
fun TextLayoutResult.j(line: Int): Int = getLineStart(line)
fun TextLayoutResult.e(line: Int, visibleEnd: Boolean): Int = getLineEnd(line, visibleEnd)

/** MultiParagraph.lineCount. */
val androidx.compose.ui.text.MultiParagraph.f: Int get() = lineCount

/** MultiParagraph: intrinsics a, didExceedMaxLines c, width d, height e, paragraphInfoList h. */
val androidx.compose.ui.text.MultiParagraph.a: androidx.compose.ui.text.MultiParagraphIntrinsics get() = intrinsics
val androidx.compose.ui.text.MultiParagraph.c: Boolean get() = didExceedMaxLines
val androidx.compose.ui.text.MultiParagraph.d: Float get() = width
val androidx.compose.ui.text.MultiParagraph.e: Float get() = height
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val androidx.compose.ui.text.MultiParagraph.h: List<Any?> get() = paragraphInfoList

/** The intrinsics' text. */
val androidx.compose.ui.text.MultiParagraphIntrinsics.w: AnnotatedString get() = annotatedString

/** TextLayoutInput: style b, overflow f (its value). */
val androidx.compose.ui.text.TextLayoutInput.b: TextStyle get() = style
val androidx.compose.ui.text.TextLayoutInput.f: Int get() = overflow.hashCode()

/** TextStyle.spanStyle; SpanStyle: foreground a, textDecoration m, shadow n, drawStyle p. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val TextStyle.a: androidx.compose.ui.text.SpanStyle get() = spanStyle
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val androidx.compose.ui.text.SpanStyle.a: o1.m_2.Foreground get() = o1.m_2.of(textForegroundStyle)
val androidx.compose.ui.text.SpanStyle.m: androidx.compose.ui.text.style.TextDecoration? get() = textDecoration
val androidx.compose.ui.text.SpanStyle.n: androidx.compose.ui.graphics.Shadow? get() = shadow
val androidx.compose.ui.text.SpanStyle.p: androidx.compose.ui.graphics.drawscope.DrawStyle? get() = drawStyle

/** MultiParagraph.paint with a brush (b) or a packed color (a). */
object k_2 {
    @JvmStatic
    fun b(
        paragraphs: androidx.compose.ui.text.MultiParagraph, canvas: androidx.compose.ui.graphics.Canvas,
        brush: androidx.compose.ui.graphics.Brush, alpha: Float, shadow: androidx.compose.ui.graphics.Shadow?,
        decoration: androidx.compose.ui.text.style.TextDecoration?, drawStyle: androidx.compose.ui.graphics.drawscope.DrawStyle?,
    ) = paragraphs.paint(canvas, brush, alpha, shadow, decoration, drawStyle)

    @JvmStatic
    fun a(
        paragraphs: androidx.compose.ui.text.MultiParagraph, canvas: androidx.compose.ui.graphics.Canvas, color: Long,
        shadow: androidx.compose.ui.graphics.Shadow?, decoration: androidx.compose.ui.text.style.TextDecoration?,
        drawStyle: androidx.compose.ui.graphics.drawscope.DrawStyle?,
    ) = paragraphs.paint(canvas, androidx.compose.ui.graphics.Color(color.toULong()), shadow, decoration, drawStyle)
}
