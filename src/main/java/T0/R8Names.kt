@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package T0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/*
 * R8 names of androidx.compose.ui.layout. Offsets, sizes and constraints travel as their packed
 * Long, as R8 keeps the value classes unboxed.
 */

/**
 * androidx.compose.ui.layout.Placeable.PlacementScope. Its static placement helpers cannot stand
 * under this name too: the class has no companion for them to extend.
 */
typealias Q_2 = Placeable.PlacementScope

/**
 * The forms a file needs where Q_2 stands both for the scope it casts to and for the scope's
 * static placement helpers (`T0.Q_2.d(scope, placeable, x, y)`); such a file imports
 * `T0.Raw as T0`. Its casts to Q_2 hold only for objects that implement it.
 */
object Raw {
    interface Q_2 {
        companion object {
            /** place$default, placeRelative$default, placeRelative and placeWithLayer$default (no layer). */
            @JvmStatic
            fun d(scope: Any, placeable: Placeable, x: Int, y: Int) = with(scope as Placeable.PlacementScope) { placeable.place(x, y) }

            @JvmStatic
            fun g(scope: Any, placeable: Placeable, x: Int, y: Int) = with(scope as Placeable.PlacementScope) { placeable.placeRelative(x, y) }

            @JvmStatic
            fun h(scope: Any, placeable: Placeable, x: Int, y: Int) = with(scope as Placeable.PlacementScope) { placeable.placeRelative(x, y) }

            @JvmStatic
            fun k(scope: Any, placeable: Placeable, x: Int, y: Int, layerBlock: Any?, mask: Int) =
                with(scope as Placeable.PlacementScope) { placeable.placeWithLayer(x, y) }
        }
    }

    typealias S_2 = Placeable
    typealias J_2 = MeasureScope
}

/** androidx.compose.ui.layout.Placeable */
typealias S_2 = Placeable

/** Placeable.height: the size along a vertical main axis. */
val Placeable.w: Int get() = height

/** Placeable.width: the size along a horizontal main axis. */
val Placeable.h: Int get() = width

/** androidx.compose.ui.layout.MeasureScope */
typealias J_2 = MeasureScope

/** Density.roundToPx(dp) */
fun MeasureScope.d0(dp: Float): Int = Dp(dp).roundToPx()

/** androidx.compose.ui.layout.MeasurePolicy */
typealias H_2 = MeasurePolicy

/** MeasurePolicy.measure, with the scope first and the constraints packed. */
fun MeasurePolicy.a(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
    with(scope) { measure(measurables, Constraints(constraints)) }

/** androidx.compose.ui.layout.MeasureResult */
typealias I_2 = MeasureResult

/** androidx.compose.ui.layout.SubcomposeLayoutState */
typealias a0_2 = SubcomposeLayoutState

/** androidx.compose.ui.layout.SubcomposeMeasureScope */
typealias b0_2 = SubcomposeMeasureScope

/** SubcomposeMeasureScope.subcompose(slotId, content) */
fun SubcomposeMeasureScope.N(slotId: Any?, content: Function2<Composer, Int, Unit>): List<Measurable> =
    subcompose(slotId, uncheckedCast<@Composable () -> Unit>(content))

/** androidx.compose.ui.layout.LayoutCoordinates */
typealias r_2 = LayoutCoordinates

/** LayoutCoordinates.localToWindow(relativeToLocal), packed. */
fun LayoutCoordinates.e(relativeToLocal: Long): Long = localToWindow(Offset(relativeToLocal)).packedValue

/** LayoutCoordinates.size, packed. */
fun LayoutCoordinates.l(): Long = size.packedValue

/**
 * The value as [T] without Kotlin's function-arity check: a composable lambda implements every
 * FunctionN, but that check only sees its first, Function2.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T

/** androidx.compose.ui.layout.LayoutKt and SubcomposeLayoutKt */
object X {
    /** materializerOf(modifier): the update that sets the materialized modifier on a new node. */
    @JvmStatic
    fun i(modifier: Modifier): Function3<SkippableUpdater<Any?>, Composer, Int, Unit> =
        uncheckedCast(androidx.compose.ui.layout.materializerOf(modifier))

    /** SubcomposeLayout(state, modifier, measurePolicy) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(state: SubcomposeLayoutState, modifier: Modifier, measurePolicy: Function2<*, *, *>, composer: Composer, changed: Int) {
        val policy = measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult
        (@Composable { SubcomposeLayout(state, modifier, policy) } as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** androidx.compose.ui.layout.PinnableContainerKt */
object P {
    /** LocalPinnableContainer */
    @JvmField
    val a = androidx.compose.ui.layout.LocalPinnableContainer
}

/**
 * Placeable.PlacementScope's placement functions, which R8 made static: the placeable is placed
 * in its own coordinator's placement scope.
 */
object Q {
    /** `placeable.place(position, zIndex)`, the position packed. */
    @JvmStatic
    fun e(placeable: Placeable, position: Long, zIndex: Float) =
        with(scopeOf(placeable)) { placeable.place(androidx.compose.ui.unit.IntOffset(position), zIndex) }

    /** `placeable.placeWithLayer(position, zIndex, layerBlock)`, the position packed. */
    @JvmStatic
    fun l(placeable: Placeable, position: Long, zIndex: Float, layerBlock: androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit) =
        with(scopeOf(placeable)) { placeable.placeWithLayer(androidx.compose.ui.unit.IntOffset(position), zIndex, layerBlock) }

    private fun scopeOf(placeable: Placeable) = (placeable as androidx.compose.ui.node.LookaheadCapablePlaceable).placementScope
}
