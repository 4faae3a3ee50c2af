/*
 * Packs nine unrelated one-argument callbacks into one class, choosing the behaviour by `kind` and
 * reading the four untyped fields differently for each kind. The kinds cover a location result
 * that recentres a map, two lazy list builders, two steps that act on a received `U.j`, a
 * frame-time animation driver, a placement loop, a step that starts input on a holder, and a
 * default branch that sets a flag and forwards an entry. Each kind must be paired with exactly the
 * field types its branch casts to, because a mismatch throws `ClassCastException` when `invoke`
 * runs.
 */
package app.map

import U.*
import W.*
import android.location.Location
import android.os.Bundle
import app.crm2.UiStrings
import app.list.ListController
import app.lookup.BrandLookupRepository
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import p0.*
import p0.Raw as p0

class MultiActionLambda(
    val subject: Any?, val viewModel: Any?, val scope: Any?, val extra: Any?, val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Places the arguments so that `subject` is the transition, `viewModel` the scale reference,
     * `scope` the coroutine scope and `extra` the override state, which are exactly the casts
     * branch 3 makes.
     */
    constructor(
        overrideState: p0.W_2,
        transition: U.K_2,
        scaleRef: Ref.FloatRef,
        coroutineScope: CoroutineScope
    ) : this(transition, scaleRef, coroutineScope, overrideState, 3)

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // A null location leaves the map alone and shows the `locationUnavailable` text
                // instead.
                val location = p as Location?
                if (location != null) {
                    // The point is written to `extra`'s state first; then the map animates to it
                    // and zooms to level 15.
                    val point = GeoPoint(location.latitude, location.longitude)
                    (extra as p0.W_2).value = point
                    val mapView = subject as MapView
                    mapView.controller.animateTo(point)
                    mapView.controller.setZoom(15.0)
                } else {
                    val message = (scope as UiStrings).mapTexts.locationUnavailable
                    (viewModel as BrandLookupRepository).showMessage(message)
                }
                return Unit
            }
            1 -> {
                val listScope = p as a0.f_2
                val contacts = subject as List<*>
                val size = contacts.size
                val keyLambda = ListItemKeyLambda(5, contacts)
                val typeLambda = ListItemKeyLambda(6, contacts)
                val onContactClick = viewModel as ContactClickLambda
                val strings = scope as UiStrings
                val pair = extra as Pair<*, *>
                // `LazyItemContent2` is built with kind 0, so each element renders as a contact
                // row; the key and type lambdas use selectors 5 and 6 over the same list.
                val content = LazyItemContent2(contacts, onContactClick, strings, pair, 0)
                listScope.e(size, keyLambda, typeLambda, x0.a_2(-632812321, content, true))
                return Unit
            }
            2 -> {
                val received = p as U.j
                val animatable = subject as U.c_2
                U.d_2.s(received, animatable.c)
                val current = received.e
                // If this result differs from the current value, both state holders take it, the
                // block runs, `received.a()` is called and the `extra` flag becomes true; if it is
                // equal, only the block runs.
                val changed = animatable.c(current.value)
                val block = scope as Function1<Any?, *>?
                if (changed != current.value) {
                    animatable.c.w.value = changed
                    (viewModel as U.l_2).w.value = changed
                    block?.invoke(animatable)
                    received.a()
                    (extra as Ref.BooleanRef).element = true
                } else {
                    block?.invoke(animatable)
                }
                return Unit
            }
            3 -> {
                val now = (p as Number).toLong()
                val at = (extra as p0.W_2).value as p0.P0_2?
                val effectiveNow = if (at != null) (at.value as Number).toLong() else now
                val transition = subject as U.K_2
                val prevTime = transition.c
                val animations = transition.a
                val drag = scope as CoroutineScope
                val anchor = viewModel as Ref.FloatRef
                if (prevTime == Long.MIN_VALUE || anchor.element != U.d_2.o(drag.coroutineContext)) {
                    // Restart timing when first run or when the duration scale changed.
                    transition.c = now
                    var i = 0
                    val n = animations.x
                    // Setting `M` on every animation makes each one re-base its start offset in
                    // the pass below.
                    while (i < n) {
                        (animations.h[i] as U.G_2).M = true
                        i++
                    }
                    anchor.element = U.d_2.o(drag.coroutineContext)
                }
                val scale = anchor.element
                // A scale of zero sets each animation's `y` to `H.d` and returns without touching
                // `transition.d`.
                if (scale == 0.0f) {
                    var i = 0
                    val n = animations.x
                    while (i < n) {
                        val it = animations.h[i] as U.G_2
                        it.y.value = it.H.d
                        it.M = true
                        i++
                    }
                    return Unit
                }
                // Elapsed time is divided by the scale; for example, `effectiveNow` 1600, start
                // 1000 and scale 2.0 give a `dlt` of 300.
                val dlt = ((effectiveNow - transition.c) / scale).toLong()
                var allFinished = true
                var i = 0
                val n = animations.x
                while (i < n) {
                    val it = animations.h[i] as U.G_2
                    if (!it.L) {
                        it.X.b.value = false
                        // A flagged animation takes the current `dlt` as its own start; for
                        // example, if it is flagged at `dlt` 300, its relative time reads 50 when
                        // `dlt` reaches 350.
                        if (it.M) {
                            it.M = false
                            it.Q = dlt
                        }
                        val relative = dlt - it.Q
                        it.y.value = it.H.f(relative)
                        // Once `L` is true, the animation is no longer advanced and counts as
                        // finished.
                        it.L = it.H.e(relative)
                    }
                    if (!it.L) allFinished = false
                    i++
                }
                // `transition.d` is true while any animation still has `L` false; once all have
                // finished, or when the list is empty, it is false.
                transition.d.value = !allFinished
                return Unit
            }
            4 -> {
                val received = p as U.j
                val position = (received.e.value as Number).toFloat()
                val last = subject as Ref.FloatRef
                // `delta` is measured against the position stored in `subject`; for example, a
                // stored 10.0 and a position of 14.0 give a `delta` of 4.0.
                val delta = position - last.element
                val consumed = (viewModel as W.o0_2).a(delta)
                last.element = (received.e.value as Number).toFloat()
                // The velocity is written to `scope`'s float reference on every call.
                val velocity = (received.a.b.invoke(received.f) as Number).toFloat()
                (scope as Ref.FloatRef).element = velocity
                // For example, a `delta` of 4.0 with 3.2 consumed differs by 0.8, so
                // `received.a()` is called.
                if (abs(delta - consumed) > 0.5f) {
                    received.a()
                }
                return Unit
            }
            5 -> {
                val placementScope = p as T0.Q_2
                val items = (subject as T8.b_2).y as r0.d_2
                val n = items.x
                var index = 0
                // `scope`'s `IntArray` supplies one width per item by index, so it needs at least
                // `items.x` entries.
                while (index < n) {
                    val item = items.h[index] as Z.Y_2
                    val width = (scope as IntArray)[index]
                    val layoutDirection = (extra as T0.J_2).layoutDirection
                    (viewModel as Z.a0_2).c(placementScope, item, width, layoutDirection)
                    index++
                }
                return Unit
            }
            6 -> {
                // For a null holder, or when `forwarding.b()` is false, nothing is set up; either
                // way the branch returns a new `g0.l_2`.
                val holder = subject as j1.w_2?
                if (holder != null) {
                    val forwarding = viewModel as g0.u0_2
                    if (forwarding.b()) {
                        // `selfRef` is passed to `D0.d_2` while still empty, and it is filled with
                        // the binding only after that binding is created.
                        val selfRef = Ref.ObjectRef<Any?>()
                        val transform = D0.d_2(forwarding.d, forwarding.t, selfRef, 23)
                        val core = holder.a
                        // The core is fully configured before `a(StartInput)` is called; only
                        // after that is the binding stored in `holder.b`, `selfRef` and
                        // `forwarding.e`.
                        core.d = true
                        core.g = scope as j1.v_2
                        core.h = extra as j1.m_2
                        core.e = transform
                        core.f = forwarding.u
                        core.a(j1.x_2.StartInput)
                        val binding = j1.B_2(holder, core)
                        holder.b.set(binding)
                        selfRef.element = binding
                        forwarding.e = binding
                    }
                }
                return g0.l_2()
            }
            7 -> {
                val listScope = p as a0.f_2
                val itemsState = subject as p0.P0_2
                val items = itemsState.value as List<*>
                val size = items.size
                val keyLambda = ListItemKeyLambda(22, items)
                val typeLambda = ListItemKeyLambda(23, items)
                val selectedState = viewModel as p0.W_2
                val listState = itemsState as p0.W_2
                val extraState = extra as p0.W_2
                val controller = scope as ListController
                // The same state object acts as the source of the items and, cast to `W_2`, as the
                // list state passed to `RowItemContent`, which gets kind 1.
                val content = RowItemContent(items, selectedState, listState, controller, extraState, 1)
                listScope.e(size, keyLambda, typeLambda, x0.a_2(-632812321, content, true))
                return Unit
            }
            else -> {
                // Every kind above 7 or below 0 lands here: the `subject` flag is set to true
                // before `viewModel`'s `a` receives the destination, the arguments, the entry and
                // an empty list.
                val entry = p as w2.j
                (subject as Ref.BooleanRef).element = true
                val destination = scope as w2.u_2
                val arguments = extra as Bundle?
                (viewModel as w2.z).a(destination, arguments, entry, emptyList<Any?>())
                return Unit
            }
        }
    }
}
