package Q0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt */
object C_2 {
    /** Modifier.pointerInput(key1, block) */
    @JvmStatic
    fun a(modifier: Modifier, key1: Any?, block: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, block)
}

/** androidx.compose.ui.input.pointer.PointerInputChange */
typealias r_2 = PointerInputChange

/** PointerInputChange.consume() */
fun PointerInputChange.a() = consume()
