/*
 * Holds several unrelated one-argument callbacks in one class. The primary constructor stores five
 * captured values and a kind code, and invoke casts those values by slot position according to
 * kind. The secondary constructors reorder their arguments into the slots, so the meaning of each
 * slot depends on the kind. Kinds 0, 1, 3, 4, 5, 6 and 8 return Unit. Kinds 2, 7 and the default
 * branch return the result of their last call.
 */
package app.map

import G0.*
import J0.*
import T.*
import U.*
import V0.*
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.call.ui.CallViewModel
import app.calls.CallSnapshot
import app.calls.VoipManager
import app.crm2.MapScreen
import app.dialer.ui.startLocationTracking
import app.lookup.BrandLookupRepository as CrmViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.linphone.core.Call
import org.linphone.core.Core
import org.osmdroid.views.MapView
import j1.*
import g.*

/**
 * Single-argument callback shared by several composables; [kind] picks the body,
 * which reads the five captured values by position.
 */
class ScreenEventLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    // Fixes kind 4 and fills the slots as follows: view model first, call second, pending flag
    // third, calls list state fourth and requested flag fifth.
    constructor(
        callViewModel: CallViewModel,
        call: CallSnapshot,
        requestedState: MutableState<*>,
        pendingState: MutableState<*>,
        callsState: MutableState<*>
    ) : this(callViewModel, call, pendingState, callsState, requestedState, 4)

    // Moves the state argument into the fifth slot and shifts the other three captures into slots
    // two to four, keeping their order.
    constructor(
        first: Any?,
        state: MutableState<*>,
        second: Any?,
        third: Any?,
        fourth: Any?,
        kind: Int
    ) : this(first, second, third, fourth, state, kind)

    // Fixes kind 1 and fills the slots as follows: view model first, screen second, items third,
    // callback fourth and scope fifth.
    constructor(
        items: ArrayList<*>,
        car: MapScreen,
        callback: MapItemCallback,
        scope: CoroutineScope,
        viewModel: CrmViewModel
    ) : this(viewModel, car, items, callback, scope, 1)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val inside = p1 as Boolean
                val car = second as MapScreen
                val viewModel = first as CrmViewModel
                // p1 true starts location tracking with the context, map view and pending flag.
                // False leaves by navigating to the screen's return target route.
                if (inside) {
                    val pending = fifth as MutableState<Boolean>
                    startLocationTracking(third as Context, fourth as MapView, viewModel, car, pending)
                } else {
                    viewModel.navigate(car.returnTarget.route)
                }
                Unit
            }
            1 -> {
                val lazyColumn = p1 as LazyListScope
                val items = third as ArrayList<Any?>
                val size = items.size
                // Both helpers wrap the same list and are passed as the key and content-type
                // functions of LazyListScope.items. A row's key and type therefore always come
                // from the list that sets the item count.
                val keyLambda = IndexedListLambda(7, items)
                val contentTypeLambda = IndexedListLambda(8, items)
                val callback = fourth as MapItemCallback
                val scope = fifth as CoroutineScope
                val car = second as MapScreen
                val viewModel = first as CrmViewModel
                // One MapListRow instance serves every index. The count comes from the list size
                // read once when this branch runs.
                val row = MapListRow(items, car, callback, scope, viewModel, 0)
                lazyColumn.items(size, keyLambda, contentTypeLambda, x0.a_2(-632812321, row, true))
                Unit
            }
            2 -> {
                val callback = B.F_2(15, fifth as MutableState<*>)
                val launcher = (second as g.i_2).d(third as String, fourth as h.a_2, callback)
                val holder = first as e.a_2
                holder.a = launcher
                W0.S_2(3, holder)
            }
            3 -> {
                val drawScope = p1 as V0.I_2
                drawScope.a()
                // The alpha is clamped to the range 0 to 1, so 1.3 becomes 1.0. An alpha of
                // exactly 0 skips the whole cursor computation and draw.
                val cursorAlpha = ((first as U.c_2).d() as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (cursorAlpha != 0.0f) {
                    val selection = (third as j1.v_2).b
                    // The upper 32 bits of the packed selection hold its start offset
                    val transformedOffset = (second as j1.o_2).e((selection shr 32).toInt())
                    val layoutResult = (fourth as g0.u0_2).d()?.a
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.c(transformedOffset)
                    } else {
                        G0.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth = drawScope.W(g0.f0_2.b)
                    val halfWidth = cursorWidth / 2
                    val cursorX = e7.d6_2.a(
                        e7.d6_2.c(cursorRect.a + halfWidth, G0.f_2.d(drawScope.h.f()) - halfWidth),
                        halfWidth
                    )
                    // start and end share cursorX and differ only in the rect's b and d values, so
                    // the cursor is drawn as a vertical segment.
                    val start = app.dialer.ui.O4_2.a(cursorX, cursorRect.b)
                    val end = app.dialer.ui.O4_2.a(cursorX, cursorRect.d)
                    // The clamped alpha from above is passed to the draw call, so the cursor fades
                    // with the value read from the first slot.
                    drawScope.d(fifth as H0.n_2, start, end, cursorWidth, 0, cursorAlpha, null, 3)
                }
                Unit
            }
            4 -> {
                (fifth as MutableState<Boolean>).value = true
                val pending = third as MutableState<Boolean>
                // The pending flag is consumed once. With more than two calls, for example three,
                // the list is published to the fourth slot for the UI. With two or fewer, the
                // snapshot's target is opened directly.
                if (pending.value) {
                    pending.value = false
                    val callViewModel = first as CallViewModel
                    val calls = callViewModel.calls()
                    if (calls.size > 2) {
                        (fourth as MutableState<List<*>>).value = calls
                    } else {
                        callViewModel.openCall((second as CallSnapshot).target)
                    }
                }
                Unit
            }
            5 -> {
                // p1 is the grant result. It is stored in the fifth slot, and the second slot is
                // marked true whether access was granted or not.
                val granted = p1 as Boolean
                (fifth as MutableState<Boolean>).value = granted
                (second as MutableState<Boolean>).value = true
                val pending = third as MutableState<Boolean>
                val callViewModel = first as CallViewModel
                // The deferred view-model action runs at most once per pending request, because
                // the flag is reset before the action runs.
                if (pending.value) {
                    pending.value = false
                    callViewModel.runPendingAction()
                }
                val requestedCall = fourth as MutableState<String?>
                val callId = requestedCall.value
                // The requested call id is cleared before the grant is checked, so a denied result
                // drops the request instead of keeping it for a later attempt.
                if (callId != null) {
                    requestedCall.value = null
                    if (granted) {
                        // Hold the ongoing call before resuming the requested one
                        val ongoingId = (callViewModel.callState.currentCall.value as CallSnapshot?)
                            ?.takeIf { it.isOngoing() }
                            ?.callId
                        val controller = callViewModel.controller
                        if (ongoingId != null) {
                            val ongoingCall: Call? = (controller.manager as VoipManager).findCall(ongoingId)
                            ongoingCall?.pause()
                        }
                        val manager = controller.manager as VoipManager
                        val core: Core? = manager.core
                        // The call is resumed only when both the core and the requested call are
                        // found. Otherwise the request ends with no effect.
                        if (core != null) {
                            val call: Call? = manager.findCall(callId)
                            if (call != null) {
                                manager.resume(core, call)
                            }
                        }
                    }
                }
                Unit
            }
            6 -> {
                // Each invocation flips visibility and launches a new coroutine on the captured
                // scope with the index from p1. The launch is not awaited, so repeated calls can
                // run overlapping jobs.
                val index = (p1 as Number).toInt()
                val visible = fifth as MutableState<Boolean>
                visible.value = !visible.value
                val scrollJob = n0.g1_2(second as a0.y_2, index, third as p9.g_2, fourth as n0.g0_2, null)
                (first as CoroutineScope).launch(block = scrollJob as suspend CoroutineScope.() -> Unit)
                Unit
            }
            7 -> {
                val popup = first as t1.s_2
                // The popup is added through m0.addView with n0 before j receives the remaining
                // four captured values.
                popup.m0.addView(popup, popup.n0)
                popup.j(second as () -> Unit, third as t1.w_2, fourth as String, fifth as p1.l_2)
                W0.S_2(10, popup)
            }
            8 -> {
                val entry = p1 as w2.j
                (first as Ref.BooleanRef).element = true
                val entries = second as List<w2.j>
                val entryIndex = entries.indexOf(entry)
                val restoredEntries: List<w2.j>
                // The entries run from the saved index up to and including this entry, and the
                // saved index then moves past it. Example: with the saved index at 0 and the entry
                // at 2, subList(0, 3) is used and the index becomes 3. The saved index must not
                // exceed entryIndex + 1, or subList throws. An entry that is not found gives an
                // empty list and leaves the index unchanged.
                if (entryIndex != -1) {
                    val lastIndex = third as Ref.IntRef
                    val end = entryIndex + 1
                    restoredEntries = entries.subList(lastIndex.element, end)
                    lastIndex.element = end
                } else {
                    restoredEntries = emptyList()
                }
                (fourth as w2.z).a(entry.w, fifth as Bundle?, entry, restoredEntries)
                Unit
            }
            else -> {
                val scope = p1 as T.m_2
                // The z-index is computed only when the fifth slot's list contains the scope's a()
                // value. Otherwise the fixed pair built from K_2.b and L_2.b is returned.
                if ((fifth as State<List<*>>).value.contains(scope.a())) {
                    var zIndex = 0.0f
                    val zIndices = first as MutableMap<String, Float>
                    // Starts from the z-index stored for a()'s L. If none is stored, 0 is recorded
                    // for that L.
                    val stored = zIndices[(scope.a() as w2.j).L]
                    if (stored != null) {
                        zIndex = stored
                    } else {
                        zIndices[(scope.a() as w2.j).L] = 0.0f
                    }
                    // When c() has a different L, the value moves one step: down if the second
                    // slot's flag is true, up otherwise. Example: stored 2.0 with the flag false
                    // gives 3.0, which is then saved under c()'s L.
                    if ((scope.c() as w2.j).L != (scope.a() as w2.j).L) {
                        if ((second as y2.i_2).c.value as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    zIndices[(scope.c() as w2.j).L] = zIndex
                    // The enter and exit values come from the functions in the third and fourth
                    // slots, applied to the same scope.
                    val enter = (third as (T.m_2) -> T.K_2).invoke(scope)
                    val exit = (fourth as (T.m_2) -> T.L_2).invoke(scope)
                    T.w_2(enter, exit, zIndex)
                } else {
                    e7.g7.d(T.K_2.b, T.L_2.b)
                }
            }
        }
    }
}
