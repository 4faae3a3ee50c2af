@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package Z

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.EmptyBoxMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * R8 names of androidx.compose.foundation.layout. Compiled composables called here with an
 * explicit composer run the real composable inside a composable lambda invoked with that composer.
 */

@Suppress("UNCHECKED_CAST")
private fun <R> Composer.call(block: @Composable () -> R): R = (block as (Composer, Int) -> R).invoke(this, 0)

/** androidx.compose.foundation.layout.Arrangement */
object j {
    /** Arrangement.Start */
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Center */
    @JvmField
    val e: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** Arrangement.spacedBy(space.dp) */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.spacedBy(space.dp) */
    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/** androidx.compose.foundation.layout.PaddingValues */
typealias V_2 = PaddingValues

/** PaddingValues(start, top, end, bottom) in dp. */
fun W_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** androidx.compose.foundation.layout.ColumnKt */
object s_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        composer.call { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}

/** androidx.compose.foundation.layout.ColumnScope */
typealias t_2 = androidx.compose.foundation.layout.ColumnScope

/** androidx.compose.foundation.layout.RowKt */
object c0_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    @JvmStatic
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        composer.call { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}

/**
 * androidx.compose.foundation.layout.RowScopeInstance (internal to the library) under its R8 name: the object every
 * row content receives; [a] is the instance.
 */
object d0_2 : RowScope by (
    Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
) {
    val a: d0_2 get() = this

    /** `weight(1f, fill)` of a row child. */
    fun a(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)
}

/** RowScope: Modifier.weight(1f, fill) */
fun RowScope.a(modifier: Modifier, fill: Boolean): Modifier = with(this) { modifier.weight(1f, fill) }

/** androidx.compose.foundation.layout.BoxKt: the policy of a box without children. */
object n_2 {
    /** EmptyBoxMeasurePolicy */
    @JvmField
    val c: MeasurePolicy = EmptyBoxMeasurePolicy
}

/** androidx.compose.foundation.layout.BoxKt */
object o_2 {
    /** Box(modifier) without content. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        composer.call { Box(modifier) }
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints) */
    @JvmStatic
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        composer.call { rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
}

/** androidx.compose.foundation.layout.BoxWithConstraintsScope */
typealias r_2 = BoxWithConstraintsScope

/** The scope BoxWithConstraints gives its content for [constraints] measured in [density]. */
fun r_2(constraints: Long, density: Density): BoxWithConstraintsScope = ConstraintsBoxScope(density, Constraints(constraints))

/**
 * BoxWithConstraintsScope as the library builds it (its own class is private to it): the
 * constraints in dp, an unbounded maximum as Dp.Infinity, and the box scope's modifiers.
 */
private data class ConstraintsBoxScope(
    private val density: Density,
    override val constraints: Constraints,
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    override val minWidth: Dp get() = with(density) { constraints.minWidth.toDp() }

    override val maxWidth: Dp
        get() = with(density) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }

    override val minHeight: Dp get() = with(density) { constraints.minHeight.toDp() }

    override val maxHeight: Dp
        get() = with(density) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }
}

/* The offset and padding nodes (internal classes) whose placement ContourLambda kinds 12 to 15 run. */

/** OffsetNode: x j0, y k0 (dp), rtlAware l0. */
typealias S_2 = androidx.compose.foundation.layout.OffsetNode
val androidx.compose.foundation.layout.OffsetNode.j0: Float get() = x.value
val androidx.compose.foundation.layout.OffsetNode.k0: Float get() = y.value
val androidx.compose.foundation.layout.OffsetNode.l0: Boolean get() = rtlAware

/** OffsetPxNode: offset j0, rtlAware k0. */
typealias T_2 = androidx.compose.foundation.layout.OffsetPxNode
val androidx.compose.foundation.layout.OffsetPxNode.j0: (Density) -> Any get() = offset
val androidx.compose.foundation.layout.OffsetPxNode.k0: Boolean get() = rtlAware

/** PaddingNode: start j0, top k0 (dp), rtlAware n0. */
typealias U_2 = androidx.compose.foundation.layout.PaddingNode
val androidx.compose.foundation.layout.PaddingNode.j0: Float get() = start.value
val androidx.compose.foundation.layout.PaddingNode.k0: Float get() = top.value
val androidx.compose.foundation.layout.PaddingNode.n0: Boolean get() = rtlAware

/** PaddingValuesModifier: paddingValues j0, whose d(direction) and c() are its left and top padding (dp). */
typealias X = androidx.compose.foundation.layout.PaddingValuesModifier
val androidx.compose.foundation.layout.PaddingValuesModifier.j0: PaddingValues get() = paddingValues
fun PaddingValues.d(layoutDirection: androidx.compose.ui.unit.LayoutDirection): Float = calculateLeftPadding(layoutDirection).value
fun PaddingValues.c(): Float = calculateTopPadding().value

/**
 * The row/column measure helper's result and its placement (`c(scope, result, crossAxisOffset,
 * layoutDirection)`), which this library version no longer has: written from ContourLambda kind 16.
 */
class Y_2
interface a0_2 {
    fun c(scope: Any, result: Y_2, crossAxisOffset: Int,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection)
}

/** The paragraph action of MultiParagraph.getPathForRange: adds a paragraph's path of start..end to path. */
fun I_2(path: androidx.compose.ui.graphics.Path, start: Int, end: Int, kind: Int): (Any?) -> Unit = { paragraph ->
    val info = paragraph as androidx.compose.ui.text.ParagraphInfo
    with(info) {
        path.addPath(info.paragraph.getPathForRange(start.toLocalIndex(), end.toLocalIndex()).toGlobal())
    }
}
