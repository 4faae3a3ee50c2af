/*
 * Packs many small callbacks into one function-object class: the constructor stores a target, an
 * integer kind and an extra value, and each invoke casts target, extra and the argument to the
 * types that kind expects, then runs that branch. Several branches register something, such as a
 * lifecycle observer, component callbacks, an insets listener or a list entry, and return a
 * DisposeCallback built from the same target and extra with its own kind number, so each
 * registration travels with the objects needed to undo it. A target or extra of the wrong type
 * fails with a ClassCastException at the first cast. Any kind not listed, including negative ones,
 * takes the last branch.
 */
package app.auth

import G0.*
import H0.*
import J0.*
import T.*
import T0.*
import U.*
import V0.*
import W.l1_2
import W0.m1_2
import W0.n1_2
import android.content.Context
import android.os.CancellationSignal
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.form.FormField
import app.main.AppState
import app.crm2.ProfileLabels
import app.screens.ItemContent
import app.screens.ItemLambda
import app.screens.LifecycleDisposer
import app.screens.NavRouteContent
import app.screens.Screen
import app.screens.ScreenContent
import app.dialer.ui.Z5_2
import app.dialer.ui.t7_2
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Lambda
import org.osmdroid.views.MapView
import p0.P0_2
import p0.*
import v9.*
import p1.*

// Shared function object; [kind] selects which callback body runs.
class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    // Fixes kind 12, so the two-argument callback later receives the animation's current value and
    // the converted value; the fixed extra is cast in that branch.
    constructor(callback: (Any?, Any?) -> Any?) : this(callback, 12, U.p0_2.a)

    // Returns Unit for side-effect kinds, a DisposeCallback or LifecycleDisposer for registering
    // kinds, and a computed result for kinds 10, 18 and 26.
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Registers nothing; it only wraps the executor and extra in a DisposeCallback of kind 0.
        0 -> DisposeCallback(target as ExecutorService, 0, extra as m8.a_2)

        1 -> {
            val layerBlock = (extra as H0.m_2).j0
            T0.Q_2.k(arg as T0.Q_2, target as T0.S_2, 0, 0, layerBlock, 4)
            Unit
        }

        2 -> {
            val layerBlock = (extra as H0.G_2).z0
            T0.Q_2.k(arg as T0.Q_2, target as T0.S_2, 0, 0, layerBlock, 4)
            Unit
        }

        3 -> {
            // The extra state is set to false before the target callback gets the id, so the state
            // is already cleared while the callback runs.
            val id = arg as String
            (extra as p0.W_2).value = false
            (target as (Any?) -> Any?).invoke(id)
            Unit
        }

        4 -> {
            val builder = arg as w2.x_2
            val route = Screen.Clients.route
            val state = target as AppState
            val navController = extra as w2.z
            // Each route is added with content wrapped by x0.a_2 under a fixed integer key; the
            // first five use NavRouteContent with indexes 0 to 4, and the rest use ScreenContent,
            // whose indexes do not follow route order (Profile gets 0, Settings 1).
            t7_2.b(builder, route, x0.a_2(-1487411375, NavRouteContent(state, 0, navController), true))
            // The detail route is a literal pattern with an {id} placeholder rather than a Screen
            // constant.
            t7_2.b(builder, "client/{id}", x0.a_2(-1000458054, NavRouteContent(state, 1, navController), true))
            val pipelineRoute = Screen.Pipeline.route
            t7_2.b(builder, pipelineRoute, x0.a_2(-764779879, NavRouteContent(state, 2, navController), true))
            val mapRoute = Screen.Map.route
            t7_2.b(builder, mapRoute, x0.a_2(-529101704, NavRouteContent(state, 3, navController), true))
            val flyersRoute = Screen.Flyers.route
            t7_2.b(builder, flyersRoute, x0.a_2(-293423529, NavRouteContent(state, 4, navController), true))
            val flyerRoute = Screen.Flyer.route
            t7_2.b(builder, flyerRoute, x0.a_2(-57745354, ScreenContent(state, 2), true))
            val businessCardsRoute = Screen.BusinessCards.route
            t7_2.b(builder, businessCardsRoute, x0.a_2(177932821, ScreenContent(state, 3), true))
            val codesRoute = Screen.Codes.route
            t7_2.b(builder, codesRoute, x0.a_2(413610996, ScreenContent(state, 4), true))
            val phoneRoute = Screen.Phone.route
            t7_2.b(builder, phoneRoute, x0.a_2(649289171, ScreenContent(state, 5), true))
            val profileRoute = Screen.Profile.route
            t7_2.b(builder, profileRoute, x0.a_2(884967346, ScreenContent(state, 0), true))
            val settingsRoute = Screen.Settings.route
            t7_2.b(builder, settingsRoute, x0.a_2(-1149387100, ScreenContent(state, 1), true))
            Unit
        }

        5 -> {
            val mapView = extra as MapView
            // The observer is added to the owner's lifecycle here, and the returned
            // LifecycleDisposer holds the owner, observer and map view together.
            val observer = G2.c_2(1, mapView)
            val owner = target as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            LifecycleDisposer(owner, observer, mapView, 0)
        }

        6 -> {
            val scope = arg as a0.f_2
            val items = target as z0.q_2
            val size = items.size
            scope.e(
                size,
                ItemLambda(9, items),
                ItemLambda(10, items),
                x0.a_2(-632812321, ItemContent(items, items, extra as ProfileLabels, 1), true),
            )
            Unit
        }

        7 -> {
            val text = arg as String
            // Stores the text under the field's key in the target map, so each edit replaces the
            // previous value for that key.
            val key = (extra as FormField).key
            (target as z0.t_2).put(key, text)
            Unit
        }

        8 -> {
            val event = arg as MotionEvent
            val filter = extra as Q0.x_2
            // actionMasked 0 is MotionEvent.ACTION_DOWN; only on a down event does the handler's
            // Boolean result switch the target to Dispatching or NotDispatching, while later
            // events in the gesture still reach the handler but their result is ignored.
            if (event.actionMasked == 0) {
                // A null handler throws the same error Kotlin raises for an unset lateinit
                // property.
                val onTouchEvent = filter.b
                    ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                (target as A8.g_2).x =
                    if (onTouchEvent.invoke(event) as Boolean) Q0.v_2.Dispatching else Q0.v_2.NotDispatching
            } else {
                val onTouchEvent = filter.b
                    ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                onTouchEvent.invoke(event)
            }
            Unit
        }

        9 -> {
            arg as T0.Q_2
            val value = (extra as T.w_2).c.d()
            T0.Q_2.c(target as T0.S_2, 0, 0, value)
            Unit
        }

        10 -> {
            val segment = arg as U.e0_2
            val transition = target as T.m_2
            // Looks up stored sizes for the segment's initial and target states; a missing entry
            // counts as 0L.
            val initialState = transition.d[segment.a()] as P0_2?
            val initialSize = if (initialState != null) (initialState.value as p1.k_2).a else 0L
            val targetState = transition.d[segment.c()] as P0_2?
            val targetSize = if (targetState != null) (targetState.value as p1.k_2).a else 0L
            val sizeTransform = (extra as T.l_2).c.value as T.S_2?
            val animationSpec = if (sizeTransform != null) {
                sizeTransform.b.invoke(p1.k_2(initialSize), p1.k_2(targetSize)) as U.A_2?
            } else {
                null
            }
            // If the size transform is absent or returns null, the U.d_2.q(0.0f, 7, null) spec is
            // used instead.
            animationSpec ?: U.d_2.q(0.0f, 7, null)
        }

        11 -> {
            val animator = target as U.K_2
            val state = extra as U.G_2
            // Registers the state with animator.a and sets animator.b to true before returning a
            // DisposeCallback of kind 1 with the same pair.
            animator.a.c(state)
            animator.b.value = true
            DisposeCallback(animator, 1, state)
        }

        12 -> {
            val animation = arg as U.j
            val value = animation.e.value
            val converted = (extra as U.o0_2).b.invoke(animation.f)
            (target as (Any?, Any?) -> Any?).invoke(value, converted)
            Unit
        }

        13 -> {
            val transition = target as U.k0
            val child = extra as U.k0
            // The child is added to transition.i right away, and the DisposeCallback of kind 2
            // holds both objects.
            transition.i.add(child)
            DisposeCallback(transition, 2, child)
        }

        // Unlike kinds 13 and 15, nothing is added before the DisposeCallback is returned.
        14 -> DisposeCallback(target as U.k0, 3, extra as U.d0_2)

        15 -> {
            val transition = target as U.k0
            val animation = extra as U.g0_2
            // Same pattern as kind 13, but with the list h and a DisposeCallback of kind 4.
            transition.h.add(animation)
            DisposeCallback(transition, 4, animation)
        }

        16 -> {
            val drawScope = arg as V0.I_2
            // a() is called on the draw scope before it is passed on with the target and extra.
            drawScope.a()
            J0.d_2.o0(drawScope, target as H0.A_2, extra as H0.n_2, 0.0f, null, 60)
            Unit
        }

        17 -> {
            (target as Q0.h_2).a.n(extra as W.m_2)
            Unit
        }

        18 -> {
            val delta = (arg as G0.c_2).a
            val scrollingLogic = target as W.J0_2
            // When d is set, the delta goes through h with -1.0f on the way in, and the consumed
            // value goes through the same call on the way out, so both directions get the same
            // adjustment.
            val adjusted = if (scrollingLogic.d) G0.c_2.h(delta, -1.0f) else delta
            val consumed = scrollingLogic.a(extra as W.o0_2, adjusted, 2)
            val result = if (scrollingLogic.d) G0.c_2.h(consumed, -1.0f) else consumed
            G0.c_2(result)
        }

        19 -> {
            (arg as Number).toLong()
            val state = target as l1_2
            // The pending value e is read and reset to 0.0f before the old value goes to the extra
            // callback, so each accumulated amount is handed on once; a second call with nothing
            // new passes 0.0f.
            val pending = state.e
            state.e = 0.0f
            (extra as (Any?) -> Any?).invoke(pending)
            Unit
        }

        20 -> {
            val context = target as Context
            val callbacks = extra as W0.T_2
            // Registration uses the application context, while the DisposeCallback of kind 5 keeps
            // the context it was given together with the callbacks.
            context.applicationContext.registerComponentCallbacks(callbacks)
            DisposeCallback(context, 5, callbacks)
        }

        21 -> {
            val clock = target as W0.X
            val callback = extra as Choreographer.FrameCallback
            // The removal from clock.M happens while holding clock.H as a lock.
            synchronized(clock.H) {
                clock.M.remove(callback)
            }
            Unit
        }

        // The target's w field is cast to Choreographer, and the frame callback is removed from
        // it.
        22 -> {
            ((target as W0.Z_2).w as Choreographer).removeFrameCallback(extra as Choreographer.FrameCallback)
            Unit
        }

        23 -> {
            val owners = arg as W0.n_2
            val composition = target as n1_2
            // Does nothing once x is true. Otherwise it stores the content in H; on the first
            // call, when y is null, it records the lifecycle and adds the composition as an
            // observer, and on later calls it sets the content through w.b only if the lifecycle
            // is at least CREATED.
            if (!composition.x) {
                val lifecycle = owners.a.lifecycle
                val content = extra as (Any?, Any?) -> Any?
                composition.H = content
                if (composition.y == null) {
                    composition.y = lifecycle
                    lifecycle.addObserver(composition)
                } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    composition.w.b(x0.a_2(-2000640158, m1_2(composition, content, 1), true))
                }
            }
            Unit
        }

        24 -> {
            val insetsHolder = target as Z.k0
            val view = extra as View
            // t works as a count of holders: only the first caller, with t at 0, installs the
            // listener, and requestApplyInsets runs at once only if the view is already attached;
            // every call increments t and returns a DisposeCallback of kind 6.
            if (insetsHolder.t == 0) {
                val listener = insetsHolder.u
                P1.K_2.u(view, listener)
                if (view.isAttachedToWindow) {
                    view.requestApplyInsets()
                }
                view.addOnAttachStateChangeListener(listener)
                P1.W_2.k(view, listener)
            }
            insetsHolder.t++
            DisposeCallback(insetsHolder, 6, view)
        }

        // A null cancellation signal is skipped, but h(null) is called on the extra in either
        // case.
        25 -> {
            (target as CancellationSignal?)?.cancel()
            (extra as v9.a0_2).h(null)
            Unit
        }

        26 -> {
            // Builds one pair of item index and constraints for each span of the line; indexes
            // count up from line.a and the offset is the running sum of earlier spans. For
            // example, line.a 6 with spans 1 and 2 gives index 6 at offset 0 with span 1, then
            // index 7 at offset 1 with span 2. No spans give an empty list.
            val lineIndex = (arg as Number).toInt()
            val line = (target as K9.F_2).u(lineIndex)
            val spans = line.b
            val result = ArrayList<Pair<Int, p1.a_2>>(spans.size)
            val spanCount = spans.size
            var itemIndex = line.a
            var offset = 0
            for (i in 0 until spanCount) {
                val span = (spans[i] as b0.b_2).a.toInt()
                val index = itemIndex
                val constraints = (extra as b0.o_2).a(offset, span)
                result.add(Pair(index, p1.a_2(constraints)))
                itemIndex++
                offset += span
            }
            result
        }

        27 -> {
            val scope = arg as T0.Q_2
            val items = target as List<*>
            val itemCount = items.size
            for (i in 0 until itemCount) {
                val item = items[i] as b0.s_2
                // require throws IllegalArgumentException while m is still Int.MIN_VALUE, the
                // value the message ties to position() not having run.
                require(item.m != Int.MIN_VALUE) { "position() should be called first" }
                val placeables = item.g
                val placeableCount = placeables.size
                for (j in 0 until placeableCount) {
                    val placeable = placeables[j] as T0.S_2
                    val vertical = item.c
                    var offset = item.n
                    val keyIndexMap = item.j.x as R.s_2
                    if (keyIndexMap.e != 0) {
                        keyIndexMap.e(item.b) as b0.d_2?
                    }
                    // Mirror the offset inside the viewport for reversed layouts.
                    if (item.e) {
                        // Offsets are two Ints in one Long, the high 32 bits and the low 32 bits.
                        // When vertical, the high part is kept and the low part becomes m minus it
                        // minus the placeable height; otherwise the high part is mirrored with the
                        // width. For example, m 500, low 100 and height 50 give 350.
                        val mainAxis = if (vertical) {
                            (offset shr 32).toInt()
                        } else {
                            item.m - (offset shr 32).toInt() - (if (vertical) placeable.h else placeable.w)
                        }
                        offset = Z5_2.a(
                            mainAxis,
                            if (vertical) item.m - (offset and 0xffffffffL).toInt() - (if (vertical) placeable.h else placeable.w)
                            else (offset and 0xffffffffL).toInt(),
                        )
                    }
                    // The item's base offset h is added part by part, high with high and low with
                    // low.
                    val itemOffset = item.h
                    val position = Z5_2.a(
                        (itemOffset shr 32).toInt() + (offset shr 32).toInt(),
                        (offset and 0xffffffffL).toInt() + (itemOffset and 0xffffffffL).toInt(),
                    )
                    // Vertical items are placed through m and horizontal ones through i, each with
                    // the same position.
                    if (vertical) {
                        T0.Q_2.m(scope, placeable, position, null, 6)
                    } else {
                        T0.Q_2.i(scope, placeable, position, null, 6)
                    }
                }
            }
            (extra as p0.W_2).value
            Unit
        }

        28 -> {
            val holder = target as c0.N_2
            // Removes extra from holder.c at once, then returns a DisposeCallback of kind 7 with
            // the same pair.
            holder.c.remove(extra)
            DisposeCallback(holder, 7, extra)
        }

        else -> {
            // The extra callback runs only when the new value differs from the target by equals; a
            // null target always counts as different.
            val value = arg as j1.v_2
            if ((target as j1.v_2?) != value) {
                (extra as (Any?) -> Any?).invoke(value)
            }
            Unit
        }
    }
}
