@file:Suppress("ClassName", "FunctionName", "unused")

package p1

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/* R8 names of package p1: androidx.compose.ui.unit. Value classes travel packed in a Long;
 * their constructors take the packed value. */

typealias a_2 = Constraints
typealias i_2 = IntOffset
typealias k_2 = IntSize
typealias l_2 = LayoutDirection

/** The packed values. */
val Constraints.a: Long
    get() = Constraints::class.java.getMethod("unbox-impl").invoke(this) as Long
val IntOffset.a: Long get() = packedValue
val IntSize.a: Long get() = packedValue

/** IntOffset from its packed value (the constructor is internal; [internal] keeps this apart from it). */
fun i_2(packedValue: Long, internal: Unit = Unit): IntOffset = IntOffset((packedValue shr 32).toInt(), packedValue.toInt())
