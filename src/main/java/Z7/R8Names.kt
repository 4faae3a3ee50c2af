@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package Z7

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue

/* R8 names of package Z7: a class R8 merged from the text field's undo entry and edit processor. */

/**
 * As an undo entry (UndoManager.Entry, a private class it wraps): `w` the next entry, `x` the
 * value; as an edit processor: `n(commands)` = EditProcessor.apply.
 */
class e_2 private constructor(@JvmField val entry: Any?) {
    /** Entry(next, value); the mask is the compiled default-argument mask. */
    constructor(next: e_2?, mask: Int, value: Any?) : this(ENTRY.getDeclaredConstructor(ENTRY, TextFieldValue::class.java)
        .apply { isAccessible = true }.newInstance(next?.entry, value))

    val w: e_2? get() = of(ENTRY.getDeclaredField("next").apply { isAccessible = true }.get(entry))
    val x: Any? get() = ENTRY.getDeclaredField("value").apply { isAccessible = true }.get(entry)

    fun n(commands: List<*>): TextFieldValue = (entry as EditProcessor).apply(commands as List<EditCommand>)

    companion object {
        private val ENTRY = Class.forName("androidx.compose.foundation.text.UndoManager\$Entry")

        fun of(entry: Any?): e_2? = entry?.let { e_2(it) }
    }
}
