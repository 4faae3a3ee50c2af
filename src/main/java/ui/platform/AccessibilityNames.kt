@file:Suppress(
    "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST",
)

package ui.platform

import android.view.ViewGroup
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds
import androidx.core.view.AccessibilityDelegateCompat
import W0.t

/* The names the accessibility callbacks give Compose's own platform classes. */

/**
 * The Compose view's accessibility delegate (AndroidComposeViewAccessibilityDelegateCompat, internal
 * to Compose; callers reach it as the AccessibilityDelegateCompat it is).
 */
typealias ComposeAccessibilityDelegate = AccessibilityDelegateCompat

/** A semantics node of the delegate's current map, with its bounds on screen. */
typealias SemanticsNodeWrapper = SemanticsNodeWithAdjustedBounds

/** SemanticsNodeWithAdjustedBounds.semanticsNode */
val SemanticsNodeWithAdjustedBounds.node: SemanticsNode get() = semanticsNode

/** The delegate's private currentSemanticsNodes: the view's semantics nodes by id. */
fun AccessibilityDelegateCompat.getSemanticsNodes(): androidx.collection.IntObjectMap<SemanticsNodeWithAdjustedBounds> = (this as AndroidComposeViewAccessibilityDelegateCompat).t()

/** A scrolled node's observation scope: its last scroll values and axis ranges. */
typealias TouchState = ScrollObservationScope

/** The delegate's Compose view. */
val AccessibilityDelegateCompat.view: ViewGroup get() = (this as AndroidComposeViewAccessibilityDelegateCompat).view

/** The delegate's private scheduleScrollEventIfNeededLambda: run again when an observed read changes. */
val AccessibilityDelegateCompat.observeCallback: (ScrollObservationScope) -> Unit
    get() = AndroidComposeViewAccessibilityDelegateCompat::class.java.getDeclaredField("scheduleScrollEventIfNeededLambda")
        .let { it.isAccessible = true; it.get(this) as (ScrollObservationScope) -> Unit }

/** ScrollObservationScope.allScopes: the scopes still registered. */
val ScrollObservationScope.activeStates: List<ScrollObservationScope> get() = allScopes

/** AndroidComposeView.snapshotObserver */
val ViewGroup.snapshotObserver: OwnerSnapshotObserver get() = (this as AndroidComposeView).snapshotObserver

/** OwnerSnapshotObserver.observeReads(scope, onChanged, block) */
fun OwnerSnapshotObserver.observe(scope: ScrollObservationScope, onChanged: (ScrollObservationScope) -> Unit, block: () -> Any?) =
    observeReads(scope, onChanged) { block() }
