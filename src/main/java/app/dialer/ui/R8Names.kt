package app.dialer.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import aws.smithy.kotlin.runtime.collections.setIfValueNotNull

/*
 * R8 put two of Compose's top-level function classes into this package under its own names.
 */

/** androidx.compose.ui.geometry.RectKt */
object P4_2 {
    /** `Rect(offset, size)`, both packed. */
    fun a(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
}

/** androidx.compose.ui.unit.IntSizeKt */
object a6_2 {
    /** `IntSize.toSize()` on a packed IntSize, the Size packed. */
    fun c(size: Long): Long = IntSize((size shr 32).toInt(), size.toInt()).toSize().packedValue
}

/** `Modifier.verticalScroll(state)`, as the create form's sheet calls it. */
fun Modifier.contactBorder(state: ScrollState): Modifier = verticalScroll(state)

/** `rememberScrollState()`. */
@Composable
fun rememberContactBorderState(): ScrollState = rememberScrollState()

/** androidx.compose.foundation.ScrollKt, as the settings column calls it. */
object x7_2 {
    /** `Modifier.verticalScroll(state)`. */
    @JvmStatic
    fun e(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** `rememberScrollState()` with an explicit composer. */
    @JvmStatic
    fun d(composer: androidx.compose.runtime.Composer): ScrollState = p0.composableValue(composer) { rememberScrollState() }
}

/** androidx.compose.ui.unit.IntOffsetKt */
object Z5_2 {
    /** `IntOffset(x, y)`, packed. */
    fun a(x: Int, y: Int): Long = androidx.compose.ui.unit.IntOffset(x, y).packedValue
}

/** androidx.compose.animation.AnimatedContentKt */
object g7 {
    /** `enter togetherWith exit` */
    fun d(enter: androidx.compose.animation.EnterTransition, exit: androidx.compose.animation.ExitTransition) =
        enter togetherWith exit
}

/** aws.smithy.kotlin.runtime.collections.AttributesKt (smithy-kotlin runtime-core) */
object y7_2 {
    /** `mutableAttributes()` */
    fun d() = aws.smithy.kotlin.runtime.collections.mutableAttributes()

    /** `setIfValueNotNull(key, value)` */
    fun <T : Any> h(
        attributes: aws.smithy.kotlin.runtime.collections.MutableAttributes,
        key: aws.smithy.kotlin.runtime.collections.AttributeKey<T>,
        value: T?,
    ) = attributes.setIfValueNotNull(key, value)
}

/** aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor (smithy-kotlin serde) */
typealias TraitHolder = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor

/** aws.smithy.kotlin.runtime.collections.AttributesKt, as the Java files call it */
object LookupUtils {
    /** `mutableAttributes()` */
    @JvmStatic
    fun instance() = aws.smithy.kotlin.runtime.collections.mutableAttributes()

    /** A new `AttributesImpl`, its map readable. */
    fun createStore() = y4.AttributesMap()
}

/** The standard library's joinToString, as the compiled callers name it. */
object StringJoinUtils {
    fun join(separator: String, items: List<*>): String = items.joinToString(separator)
}

/** androidx.compose.ui.geometry.OffsetKt: `Offset(x, y)`, packed. */
object O4_2 {
    fun a(x: Float, y: Float): Long = Offset(x, y).packedValue
}

/** androidx.compose.ui.geometry.SizeKt: `Size(width, height)`, packed. */
object R4_2 {
    fun a(width: Float, height: Float): Long = Size(width, height).packedValue
}

/** androidx.compose.ui.text.style.TextOverflow: equality of two overflow values. */
object P5_2 {
    fun b(overflow: Int, other: Int): Boolean = overflow == other
}

/** The cached Filled.NetworkCheck icon vector, built on first use. */
object I0_2 {
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null
}

/** The cached Filled.Backspace icon vector, built on first use. */
object g0_2 {
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null
}
