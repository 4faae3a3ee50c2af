@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", 
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST", "ClassName",
)

package W0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.testTag

/** androidx.compose.ui.platform.TestTagKt */
object K_2 {
    /** Modifier.testTag(tag) */
    @JvmStatic
    fun A(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

/** androidx.compose.ui.platform.AbstractComposeView */
typealias a_2 = AbstractComposeView

/** AbstractComposeView.Content(), run with the given composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AbstractComposeView.a(changed: Int, composer: Composer) {
    (@Composable { Content() } as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** android.content.ComponentCallbacks, as the composition registers them with the application. */
typealias T_2 = android.content.ComponentCallbacks

/** AndroidComposeView (internal to Compose; callers reach it as the ViewGroup it is). */
typealias u = android.view.ViewGroup

/** AndroidComposeView.placementScope */
val android.view.ViewGroup.placementScope: androidx.compose.ui.layout.Placeable.PlacementScope
    get() = (this as androidx.compose.ui.platform.AndroidComposeView).placementScope

/** AndroidComposeView.androidViewsHandler, the ViewGroup that holds the Android views. */
val android.view.ViewGroup.androidViewsHandler: android.view.ViewGroup
    get() = (this as androidx.compose.ui.platform.AndroidComposeView).androidViewsHandler

/** AndroidViewsHandler.layoutNodeToHolder */
val android.view.ViewGroup.layoutNodeToHolder: MutableMap<*, *>
    get() = (this as androidx.compose.ui.platform.AndroidViewsHandler).layoutNodeToHolder

/** AndroidViewsHandler.holderToLayoutNode */
val android.view.ViewGroup.holderToLayoutNode: MutableMap<android.view.View, *>
    get() = (this as androidx.compose.ui.platform.AndroidViewsHandler).holderToLayoutNode as MutableMap<android.view.View, *>

/** androidx.compose.ui.platform.ScrollObservationScope */
typealias H0 = androidx.compose.ui.platform.ScrollObservationScope

/** ScrollObservationScope.semanticsNodeId */
val H0.h: Int get() = semanticsNodeId

/** ScrollObservationScope.horizontalScrollAxisRange */
val H0.H: androidx.compose.ui.semantics.ScrollAxisRange? get() = horizontalScrollAxisRange

/** ScrollObservationScope.verticalScrollAxisRange */
val H0.L: androidx.compose.ui.semantics.ScrollAxisRange? get() = verticalScrollAxisRange

/** ScrollObservationScope.oldXValue */
var H0.x: Float?
    get() = oldXValue
    set(value) { oldXValue = value }

/** ScrollObservationScope.oldYValue */
var H0.y: Float?
    get() = oldYValue
    set(value) { oldYValue = value }

/** ScrollAxisRange.value */
val androidx.compose.ui.semantics.ScrollAxisRange.a: () -> Float get() = value

/** androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds */
typealias I0 = androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds

/** SemanticsNodeWithAdjustedBounds.semanticsNode */
val I0.a: androidx.compose.ui.semantics.SemanticsNode get() = semanticsNode

/** SemanticsNode.layoutNode */
val androidx.compose.ui.semantics.SemanticsNode.c: androidx.compose.ui.node.LayoutNode get() = layoutNode

/** androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat */
typealias J = androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat

/** The delegate's view. */
val J.y: android.view.ViewGroup get() = view

/** The delegate's private focusedVirtualViewId. */
val J.j0: Int get() = member("focusedVirtualViewId")

/** The delegate's private currentlyFocusedANI. */
val J.k0: androidx.core.view.accessibility.AccessibilityNodeInfoCompat? get() = member("currentlyFocusedANI")

/** The delegate's private pendingHorizontalScrollEvents. */
val J.m0: androidx.collection.MutableIntObjectMap<androidx.compose.ui.semantics.ScrollAxisRange>
    get() = member("pendingHorizontalScrollEvents")

/** The delegate's private pendingVerticalScrollEvents. */
val J.n0: androidx.collection.MutableIntObjectMap<androidx.compose.ui.semantics.ScrollAxisRange>
    get() = member("pendingVerticalScrollEvents")

/** The delegate's private currentSemanticsNodes, refreshed when invalidated. */
fun J.t(): androidx.collection.IntObjectMap<I0> = call("getCurrentSemanticsNodes")

/** The delegate's private semanticsNodeIdToAccessibilityVirtualNodeId(id). */
fun J.G(id: Int): Int = call("semanticsNodeIdToAccessibilityVirtualNodeId", id)

/** The delegate's private boundsInScreen(node). */
fun J.l(node: I0): android.graphics.Rect = call("boundsInScreen", node)

/** The delegate's private notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode). */
fun J.C(layoutNode: androidx.compose.ui.node.LayoutNode) {
    call<Unit?>("notifySubtreeAccessibilityStateChangedIfNeeded", layoutNode)
}

private fun <T> J.member(name: String): T =
    J::class.java.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }

private fun <T> J.call(name: String, vararg args: Any): T =
    J::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        .let { it.isAccessible = true; it.invoke(this, *args) as T }

/** The DisposableEffect results R8 merged into one class; [kind] 6 unbinds the call's video views from the engine. */
class S_2(private val kind: Int, private val target: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        if (kind != 6) return
        val core = ((target as app.call.ui.CallViewModel).controller.linphone as app.calls.VoipManager).core
        core?.setNativeVideoWindowId(null)
        core?.setNativePreviewWindowId(null)
    }
}

/** The Compose view (AndroidComposeView, internal), and its drag-and-drop manager whose `b` is the set of interested targets. */
typealias u_2 = android.view.ViewGroup

val android.view.ViewGroup.dragAndDropManager: Any
    get() = (this as androidx.compose.ui.platform.AndroidComposeView).dragAndDropManager
typealias o0_2 = android.view.View.OnDragListener

val android.view.View.OnDragListener.b: MutableSet<Any?>
    get() = androidx.compose.ui.draganddrop.AndroidDragAndDropManager::class.java.getDeclaredField("interestedTargets")
        .apply { isAccessible = true }.get(this) as MutableSet<Any?>
