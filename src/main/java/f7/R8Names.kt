/*
 * Exposes three Compose text and layout calls as static functions that take or return plain
 * values. i_2.a draws a Spacer through invokeComposable with the caller's composer. q3_2.a packs a
 * text range into one Long, and o3_2.d takes such a Long for a paragraph search.
 */
@file:Suppress("ClassName", "unused")

package f7

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import p0.invokeComposable
import d1.packed

/* R8 names of package f7: foundation layout composables. */

object i_2 {
    /** `Spacer(modifier)`. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer) = invokeComposable(composer) { Spacer(modifier) }
}

/** androidx.compose.ui.text.MultiParagraphKt: d = findParagraphsByRange(list, range packed, action). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
object o3_2 {
    /**
     * The packed range is turned back into a range before the library search runs.
     */
    @JvmStatic
    fun d(list: List<Any?>, range: Long, action: (Any?) -> Unit) = androidx.compose.ui.text.findParagraphsByRange(
        list as List<androidx.compose.ui.text.ParagraphInfo>, d1.E_2(range), action)
}

/** TextRange(start, end), packed. */
object q3_2 {
    /**
     * The range leaves as one Long, the form o3_2.d accepts.
     */
    @JvmStatic
    fun a(start: Int, end: Int): Long = androidx.compose.ui.text.TextRange(start, end).packed()
}
