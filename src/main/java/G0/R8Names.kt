@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package G0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/*
 * R8 names of androidx.compose.ui.geometry. R8 keeps the value classes unboxed, so offsets and sizes
 * travel as their packed Long.
 */

/** androidx.compose.ui.geometry.Offset */
typealias c_2 = Offset

/** Offset.packedValue */
val Offset.a: Long get() = packedValue

/** Offset.Zero, packed. */
val Offset.Companion.b: Long get() = Offset.Zero.packedValue

/** Offset.times(operand) on a packed offset. */
fun Offset.Companion.h(offset: Long, operand: Float): Long = (Offset(offset) * operand).packedValue

/** androidx.compose.ui.geometry.Rect */
typealias d_2 = Rect

/** Rect.Zero */
val Rect.Companion.e: Rect get() = Rect.Zero

/** Rect.left */
val Rect.a: Float get() = left

/** Rect.top */
val Rect.b: Float get() = top

/** Rect.bottom */
val Rect.d: Float get() = bottom

/** androidx.compose.ui.geometry.Size */
typealias f_2 = Size

/** Size.width of a packed size. */
fun Size.Companion.d(size: Long): Float = Size(size).width

/** Size.height of a packed size. */
fun Size.Companion.b(size: Long): Float = Size(size).height
