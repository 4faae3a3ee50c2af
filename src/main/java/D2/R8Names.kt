@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "ClassName", "unused")

package D2

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.text.TextLayoutResult

/* R8 names of package D2: one selectable text of a selection (androidx.compose.foundation.text.selection). */

/**
 * SelectableInfo, an internal class, under a public o_2: textLayoutResult e, anchorForOffset b (a Selection.AnchorInfo,
 * internal too), rawCrossStatus i.
 */
class o_2(val info: SelectableInfo) {
    val e: TextLayoutResult get() = info.textLayoutResult
    fun b(offset: Int): Any = info.anchorForOffset(offset)
    fun i(): CrossStatus = info.rawCrossStatus
}
