/*
 * Backs many small Compose callbacks with a single function class. Each constructor stores a kind
 * code and up to three captured values, and invoke casts both the argument and the captures
 * according to that kind. The kinds cover drag-and-drop target search, preference writes, canvas
 * drawing of scan boxes and text, layout placement, lazy-list building, scroll and back-press
 * wiring, channel cleanup, text-field syncing, keyguard dismissal and key-command handling. Kind
 * 24 hands off to runKeyCommand, which switches again on the ordinal of the captured command enum.
 * No cast is checked against kind, so captures of the wrong type fail with ClassCastException
 * inside invoke.
 */
package app.contour

import G0.*
import H0.*
import J0.*
import T0.*
import actions.ItemActions
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.ContextWrapper
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import brand.BrandLookupRepository
import catalog.CatalogState
import catalog.CatalogViewModel
import keepalive.KeepAliveController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import lockscreen.KeyguardDismissCallback
import lockscreen.LockscreenPrefs
import options.Option
import picker.PickerState
import scanner.ScanOverlay
import screens.DisposeLambda
import screens.HeaderLambda
import screens.ListIndexLambda
import screens.ListRowLambda
import screens.RowActionLambda
import screens.SubmitStepLambda
import steps.StepState
import strings.AppStrings
import tabs.Tab
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import b1.*
import d1.*
import j1.*
import a0.Raw as a0
import a0.e
import i0.*
import g0.*
import x9.p
import D0.D0
import W0.b
import W0.dragAndDropManager
import T0.Raw as T0
import Z.j0
import Z.k0
import Z.l0
import Z.n0
import Z.d
import Z.c
import W.l0

/**
 * Shared single-argument function object; [kind] selects the behaviour and
 * [first], [second] and [third] hold the captured values.
 */
class ContourLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own branch, and any other
     * value falls to the else branch, which builds the catalog list.
     */
    val kind: Int
    /**
     * Which slot holds which value depends on kind. The dedicated constructors below fill the
     * slots in the order their branch casts them, which is not always first, second, third.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(onClose: Function1<*, *>, holder: X2.h_2) : super(1) {
        // Kind 20 is the channel-cleanup callback. first receives the failure cause, second
        // supplies the channel, and the fixed third value is invoked with each leftover element
        // and the cause.
        kind = 20
        first = onClose
        second = holder
        third = e2.L_2.h
    }

    constructor(command: Enum<*>, keyInput: g0.i0_2, consumed: Ref.BooleanRef) : super(1) {
        // Kind 24 puts the BooleanRef in first so that command 44 can clear it. The command and
        // the key input go to second and third, where runKeyCommand reads them.
        kind = 24
        second = command
        third = keyInput
        first = consumed
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(1) {
        // Every other kind is built through this form. The caller must pass the captures in the
        // slot order that the matching branch in invoke casts.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(children: ArrayList<*>, pinned: a0.q_2?, flag: Boolean, state: MutableState<Any?>) : super(1) {
        // Kind 17 keeps the child list in first, the optional pinned child in second, and a state
        // in third that is read during placement.
        kind = 17
        first = children
        second = pinned
        third = state
    }

    constructor(result: Ref.ObjectRef<Any?>, node: Modifier.Node, event: DragAndDropEvent) : super(1) {
        // Kind 1 puts the ObjectRef that receives the found target in first, the event in second
        // and the root node in third, matching that branch's casts.
        kind = 1
        first = result
        third = node
        second = event
    }

    // Applies one key command (by ordinal) to the prepared text field selection.
    private fun runKeyCommand(arg: Any?): Any? {
        // The argument is the prepared selection object. The ordinal of the enum in second picks a
        // branch, and third is the key input that receives command lists and the restored undo or
        // redo values.
        val selection = arg as i0.F_2
        val command = (second as Enum<*>).ordinal
        // Ordinals 45 and 46 share restored. It stays null unless a stored value was popped, and
        // only a non-null value is sent to keyInput.k.
        var restored: TextFieldValue? = null
        val keyInput = third as g0.i0_2
        when (command) {
            // Ordinals 16 to 18 act on keyInput.b directly and do not touch the selection.
            16 -> keyInput.b.d(false)
            17 -> keyInput.b.m()
            18 -> keyInput.b.f()
            // Ordinals 0 and 1 mirror each other. Each clears selection.e.a and does nothing on
            // empty text. Otherwise it chooses, by d1.E_2.b and selection.f(), between one
            // selection call and collapsing onto one end. For the same state, 0 collapses to the
            // value named start where 1 collapses to end.
            0 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    if (d1.E_2.b(selection.f)) {
                        selection.i()
                    } else if (selection.f()) {
                        val start = d1.E_2.e(selection.f)
                        selection.p(start, start)
                    } else {
                        val end = d1.E_2.d(selection.f)
                        selection.p(end, end)
                    }
                }
            }
            1 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    if (d1.E_2.b(selection.f)) {
                        selection.l()
                    } else if (selection.f()) {
                        val end = d1.E_2.d(selection.f)
                        selection.p(end, end)
                    } else {
                        val start = d1.E_2.e(selection.f)
                        selection.p(start, start)
                    }
                }
            }
            // Ordinals 3 and 2 mirror each other. When selection.f() holds, 3 moves to
            // selection.e() and 2 to selection.d(); otherwise the two swap. A null offset leaves
            // the selection as it was. The inner clear and length check repeat the outer ones.
            3 -> {
                val state = selection.e
                state.a = null
                if (selection.g.h.length > 0) {
                    if (selection.f()) {
                        state.a = null
                        if (selection.g.h.length > 0) {
                            val offset = selection.e()
                            if (offset != null) {
                                val position = offset.toInt()
                                selection.p(position, position)
                            }
                        }
                    } else {
                        state.a = null
                        if (selection.g.h.length > 0) {
                            val offset = selection.d()
                            if (offset != null) {
                                val position = offset.toInt()
                                selection.p(position, position)
                            }
                        }
                    }
                }
            }
            2 -> {
                val state = selection.e
                state.a = null
                if (selection.g.h.length > 0) {
                    if (selection.f()) {
                        state.a = null
                        if (selection.g.h.length > 0) {
                            val offset = selection.d()
                            if (offset != null) {
                                val position = offset.toInt()
                                selection.p(position, position)
                            }
                        }
                    } else {
                        state.a = null
                        if (selection.g.h.length > 0) {
                            val offset = selection.e()
                            if (offset != null) {
                                val position = offset.toInt()
                                selection.p(position, position)
                            }
                        }
                    }
                }
            }
            // Ordinals 5, 4, 6 and 7 each make one selection call, with no check for empty text.
            5 -> selection.k()
            4 -> selection.j()
            // Ordinals 10 and 11 step by -1 and +1 through selection.g, using the layout in
            // selection.c. If there is no layout or the text is empty, nothing happens.
            10 -> if (selection.g.h.length > 0) {
                val layout = selection.c
                if (layout != null) {
                    val position = selection.g(layout, -1)
                    selection.p(position, position)
                }
            }
            11 -> if (selection.g.h.length > 0) {
                val layout = selection.c
                if (layout != null) {
                    val position = selection.g(layout, 1)
                    selection.p(position, position)
                }
            }
            // Ordinals 12 and 13 do the same through selection.h, using the layout result in
            // selection.i.
            12 -> if (selection.g.h.length > 0) {
                val layoutResult = selection.i
                if (layoutResult != null) {
                    val position = selection.h(layoutResult, -1)
                    selection.p(position, position)
                }
            }
            13 -> if (selection.g.h.length > 0) {
                val layoutResult = selection.i
                if (layoutResult != null) {
                    val position = selection.h(layoutResult, 1)
                    selection.p(position, position)
                }
            }
            6 -> selection.n()
            7 -> selection.m()
            // Ordinals 8 and 9 both choose between selection.n() and selection.m() by
            // selection.f(), but in opposite orders.
            8 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    if (selection.f()) {
                        selection.n()
                    } else {
                        selection.m()
                    }
                }
            }
            9 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    if (selection.f()) {
                        selection.m()
                    } else {
                        selection.n()
                    }
                }
            }
            // Ordinals 14 and 15 collapse to offset 0 or to the text length. For text of length 7,
            // ordinal 15 passes (7, 7).
            14 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    selection.p(0, 0)
                }
            }
            15 -> {
                selection.e.a = null
                val text = selection.g
                if (text.h.length > 0) {
                    val length = text.h.length
                    selection.p(length, length)
                }
            }
            // Ordinals 19 to 24 turn a g0.g_2 constant into a command list through selection.a and
            // forward it to keyInput.a. A null list sends nothing.
            19 -> {
                val commands = selection.a(g0.g_2.L)
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            20 -> {
                val commands = selection.a(g0.g_2.M)
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            21 -> {
                val commands = selection.a(g0.g_2.Q)
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            22 -> {
                val commands = selection.a(g0.g_2.X)
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            23 -> {
                val commands = selection.a(g0.g_2.Y)
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            24 -> {
                val commands = selection.a(g0.g_2.Z)
                if (commands != null) {
                    keyInput.a(commands)
                }
            }
            // Ordinals 43 and 44 commit a newline or a tab as text when keyInput.e is false.
            // Otherwise 43 invokes keyInput.a.u with keyInput.l wrapped in j1.l_2, and 44 sets the
            // flag captured as consumed to false.
            43 -> {
                if (!keyInput.e) {
                    keyInput.a(listOf(CommitTextCommand("\n", 1)))
                } else {
                    keyInput.a.u.invoke(j1.l_2(keyInput.l))
                }
            }
            44 -> {
                if (!keyInput.e) {
                    keyInput.a(listOf(CommitTextCommand("\t", 1)))
                } else {
                    (first as Ref.BooleanRef).element = false
                }
            }
            // Ordinal 25 passes the whole text range. For "hello" that is (0, 5); empty text
            // passes nothing.
            25 -> {
                selection.e.a = null
                val text = selection.g
                if (text.h.length > 0) {
                    selection.p(0, text.h.length)
                }
            }
            // From 26 on, each branch ends with selection.o(). 26 and 27 call i() and l() without
            // the guards used by 0 and 1. 28 to 31 match 10 to 13, 32 and 33 match 14 and 15, 34
            // and 35 match 3 and 2, 36 to 39 match 4 to 7, and 40 and 41 match 8 and 9.
            26 -> {
                selection.i()
                selection.o()
            }
            27 -> {
                selection.l()
                selection.o()
            }
            34 -> {
                val state = selection.e
                state.a = null
                if (selection.g.h.length > 0) {
                    if (selection.f()) {
                        state.a = null
                        if (selection.g.h.length > 0) {
                            val offset = selection.e()
                            if (offset != null) {
                                val position = offset.toInt()
                                selection.p(position, position)
                            }
                        }
                    } else {
                        state.a = null
                        if (selection.g.h.length > 0) {
                            val offset = selection.d()
                            if (offset != null) {
                                val position = offset.toInt()
                                selection.p(position, position)
                            }
                        }
                    }
                }
                // The trailing o() call runs even when the text is empty or no offset was found.
                selection.o()
            }
            35 -> {
                val state = selection.e
                state.a = null
                if (selection.g.h.length > 0) {
                    if (selection.f()) {
                        state.a = null
                        if (selection.g.h.length > 0) {
                            val offset = selection.d()
                            if (offset != null) {
                                val position = offset.toInt()
                                selection.p(position, position)
                            }
                        }
                    } else {
                        state.a = null
                        if (selection.g.h.length > 0) {
                            val offset = selection.e()
                            if (offset != null) {
                                val position = offset.toInt()
                                selection.p(position, position)
                            }
                        }
                    }
                }
                selection.o()
            }
            37 -> {
                selection.k()
                selection.o()
            }
            36 -> {
                selection.j()
                selection.o()
            }
            38 -> {
                selection.n()
                selection.o()
            }
            39 -> {
                selection.m()
                selection.o()
            }
            40 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    if (selection.f()) {
                        selection.n()
                    } else {
                        selection.m()
                    }
                }
                selection.o()
            }
            41 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    if (selection.f()) {
                        selection.m()
                    } else {
                        selection.n()
                    }
                }
                selection.o()
            }
            28 -> {
                if (selection.g.h.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val position = selection.g(layout, -1)
                        selection.p(position, position)
                    }
                }
                selection.o()
            }
            29 -> {
                if (selection.g.h.length > 0) {
                    val layout = selection.c
                    if (layout != null) {
                        val position = selection.g(layout, 1)
                        selection.p(position, position)
                    }
                }
                selection.o()
            }
            30 -> {
                if (selection.g.h.length > 0) {
                    val layoutResult = selection.i
                    if (layoutResult != null) {
                        val position = selection.h(layoutResult, -1)
                        selection.p(position, position)
                    }
                }
                selection.o()
            }
            31 -> {
                if (selection.g.h.length > 0) {
                    val layoutResult = selection.i
                    if (layoutResult != null) {
                        val position = selection.h(layoutResult, 1)
                        selection.p(position, position)
                    }
                }
                selection.o()
            }
            32 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    selection.p(0, 0)
                }
                selection.o()
            }
            33 -> {
                selection.e.a = null
                val text = selection.g
                if (text.h.length > 0) {
                    val length = text.h.length
                    selection.p(length, length)
                }
                selection.o()
            }
            42 -> {
                selection.e.a = null
                if (selection.g.h.length > 0) {
                    // Ordinal 42 collapses onto the low 32 bits of selection.f. With f =
                    // 0x0000000300000007 the position is 7.
                    val position = (selection.f and 0xffffffffL).toInt()
                    selection.p(position, position)
                }
            }
            45 -> {
                // Ordinal 45 first passes a value built from selection.h, selection.g and
                // selection.f to history.a. It then treats manager.b and manager.c as stacks
                // linked through w, with their values in x.
                val history = keyInput.h
                if (history != null) {
                    history.a(j1.v_2.a(selection.h, selection.g, selection.f, 4))
                }
                val manager = keyInput.h
                if (manager != null) {
                    val current = manager.b
                    if (current != null) {
                        // The head is popped only if it has a w link. With a single node left
                        // nothing moves, restored stays null, and keyInput.k is not called.
                        val previous = current.w as Z7.e_2?
                        if (previous != null) {
                            manager.b = previous
                            // manager.d falls by the popped value's text length. For example, 12
                            // with a popped text of length 5 becomes 7. The popped value is pushed
                            // onto manager.c so that ordinal 46 can bring it back.
                            manager.d -= (current.x as TextFieldValue).annotatedString.text.length
                            val redoValue = current.x as TextFieldValue
                            val redoStack = manager.c
                            manager.c = Z7.e_2(redoStack, 16, redoValue)
                            restored = previous.x as TextFieldValue
                        }
                    }
                    if (restored != null) {
                        keyInput.k.invoke(restored)
                    }
                }
            }
            // Ordinal 46 reverses 45. It pops the head of manager.c, pushes that value onto
            // manager.b and adds its text length to manager.d. Unlike 45, it needs no w link, and
            // an empty manager.c leaves everything unchanged.
            46 -> {
                val manager = keyInput.h
                if (manager != null) {
                    val next = manager.c
                    if (next != null) {
                        manager.c = next.w as Z7.e_2?
                        val redoValue = next.x as TextFieldValue
                        val undoStack = manager.b
                        manager.b = Z7.e_2(undoStack, 16, redoValue)
                        val length = manager.d
                        manager.d = redoValue.annotatedString.text.length + length
                        restored = next.x as TextFieldValue
                    }
                    if (restored != null) {
                        keyInput.k.invoke(restored)
                    }
                }
            }
            else -> {}
        }
        // Every ordinal returns Unit, including those that reach the empty else, so kind 24 always
        // yields Unit.
        return Unit
    }

    /**
     * Dispatches on kind, and the argument's type depends on the kind. Kinds 0, 1, 8, 10, 18 and
     * 19 return other values; the rest return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Runs once per visited node. A node is added to the drag listener's collection b only
            // when node.D0 returns true for the event.
            0 -> {
                val node = arg as Modifier.Node
                val accepted = first as Ref.BooleanRef
                val previous = accepted.element
                val interested = node.D0(second as DragAndDropEvent)
                if (interested) {
                    ((V0.f_2.B(third as Modifier.Node) as ViewGroup).dragAndDropManager as View.OnDragListener).b.add(node)
                }
                // The flag is ORed with each result, so once any node returns true it stays true
                // for all later nodes.
                accepted.element = previous or interested
                true
            }
            // Stops at the first node that is registered in the listener's collection and passes
            // the a_2.a test at the event's x and y, and stores that node in first. Unregistered
            // nodes, and nodes that are not Modifier.Node, continue the traversal.
            1 -> {
                val target = arg as TraversableNode
                if (target is Modifier.Node) {
                    if (((V0.f_2.B(third as Modifier.Node) as ViewGroup).dragAndDropManager as View.OnDragListener).b.contains(target)) {
                        val event = (second as DragAndDropEvent).toAndroidDragEvent() as DragEvent
                        if (android.support.v4.media.session.a_2.a(target, app.dialer.ui.O4_2.a(event.x, event.y))) {
                            (first as Ref.ObjectRef<Any?>).element = target
                            return TraverseDescendantsAction.CancelTraversal
                        }
                    }
                }
                TraverseDescendantsAction.ContinueTraversal
            }
            2 -> {
                val domain = arg as String?
                val context = first as Context
                val editor = context.applicationContext
                    .getSharedPreferences("lanmevia_contour_prefs", 0).edit()
                // A non-blank domain is trimmed and lowercased, so "  Example.ORG " is stored as
                // "example.org". A null or blank domain removes the manual key instead.
                if (domain != null && !domain.isBlank()) {
                    val normalized = domain.trim().lowercase(Locale.ROOT)
                    editor.putString("manual_brand_domain", normalized)
                } else {
                    editor.remove("manual_brand_domain")
                }
                // Both sticky keys are cleared whatever the domain was. apply stores the whole
                // batch before third is set to false and second is invoked.
                editor.remove("sticky_circuit")
                editor.remove("sticky_brand_domain")
                editor.apply()
                (third as MutableState<Any?>).value = false
                (second as () -> Any?).invoke()
                Unit
            }
            3 -> {
                val scope = arg as DrawScope
                val overlay = (second as MutableState<Any?>).value as ScanOverlay
                // Boxes are drawn only when the frame width and height and both canvas sizes are
                // positive, which keeps the divisions below away from zero. The pulse ring is
                // handled either way.
                if (overlay.frameWidth > 0) {
                    val frameHeight = overlay.frameHeight
                    if (frameHeight > 0 && G0.f_2.d(scope.f()) > 0.0f && G0.f_2.b(scope.f()) > 0.0f) {
                        val canvasWidth = G0.f_2.d(scope.f())
                        val imageWidth = overlay.frameWidth.toFloat()
                        val canvasHeight = G0.f_2.b(scope.f())
                        val imageHeight = frameHeight.toFloat()
                        // Scale the frame to fill the canvas and center it.
                        val scale = Math.max(canvasWidth / imageWidth, canvasHeight / imageHeight)
                        // Take a 640x480 frame on a canvas with canvasWidth 1080 and canvasHeight
                        // 1920. The scale is max(1.6875, 4.0) = 4.0, offsetX is (1080 - 2560) / 2
                        // = -740, and offsetY is 0, so a box left of 100 lands at -340.
                        val offsetX = (G0.f_2.d(scope.f()) - imageWidth * scale) / 2.0f
                        val offsetY = (G0.f_2.b(scope.f()) - imageHeight * scale) / 2.0f
                        for (box in overlay.boxes) {
                            val bounds = box.bounds
                            val left = bounds.left * scale + offsetX
                            val top = bounds.top * scale + offsetY
                            val right = bounds.right * scale + offsetX
                            val bottom = bounds.bottom * scale + offsetY
                            // The colour depends only on box.isConfirmed. Each box is stroked
                            // rather than filled, using the width from scope.W(3).
                            val color = H0.B_2.b(if (box.isConfirmed) 4281648985L else 4294951175L)
                            val topLeft = app.dialer.ui.O4_2.a(left, top)
                            val size = app.dialer.ui.R4_2.a(right - left, bottom - top)
                            val strokeWidth = scope.W(3)
                            J0.d_2.f0(scope, color, topLeft, size, 0.0f, J0.h_2(strokeWidth, 0.0f, 0, 0, 30), 104)
                        }
                    }
                }
                val pulse = first as Animatable<*, *>
                // The ring is skipped at pulse values of 0.01 or below. Above that, the pulse
                // value goes with H0.r_2.c into H0.r_2.b to make the ring colour, and the centre
                // comes from the Offset held in third.
                if ((pulse.value as Number).toFloat() > 0.01f) {
                    val ringColor = H0.r_2.b(H0.r_2.c, (pulse.value as Number).toFloat())
                    val radius = scope.W(36)
                    val center = ((third as MutableState<Any?>).value as Offset).packedValue
                    val ringWidth = scope.W(3)
                    J0.d_2.L(scope, ringColor, radius, center, J0.h_2(ringWidth, 0.0f, 0, 0, 30), 104)
                }
                Unit
            }
            4 -> {
                val input = arg as String
                // Keeps only digits, and at most six of them: "12-34 5678" becomes "123456".
                val code = input.filter { it.isDigit() }.take(6)
                (first as MutableState<Any?>).value = code
                // third is reset to null after each edit unless the flag in second is true.
                if (!((second as MutableState<Any?>).value as Boolean)) {
                    (third as MutableState<Any?>).value = null
                }
                Unit
            }
            // Registers items.size rows in the lazy scope. ListIndexLambda kinds 1 and 2 serve as
            // the key and type lambdas, and ListRowLambda kind 0 builds each row from the item,
            // the actions and the callback.
            5 -> {
                val scope = arg as a0.f_2
                val items = first as List<*>
                val count = items.size
                val keyLambda = ListIndexLambda(1, items)
                val typeLambda = ListIndexLambda(2, items)
                val onAction = third as RowActionLambda
                val actions = second as ItemActions
                val rowLambda = ListRowLambda(items, actions, onAction, 0)
                scope.e(count, keyLambda, typeLambda, x0.a_2(-632812321, rowLambda, true))
                Unit
            }
            6 -> {
                val next = arg as String
                val repository = second as BrandLookupRepository
                val state = third as StepState
                // launch returns without waiting, so SubmitStepLambda runs after this call has
                // returned and is cancelled together with the captured scope.
                val block = SubmitStepLambda(repository, state, next, null)
                (first as CoroutineScope).launch(block = block)
                Unit
            }
            7 -> {
                val enabled = arg as Boolean
                (second as MutableState<Any?>).value = enabled
                val context = first as Context
                context.applicationContext.getSharedPreferences("lanmevia_device_prefs", 0).edit()
                    .putBoolean("wifi_keep_alive_enabled", enabled).apply()
                // Only while third is true does e7.p6_2.c or KeepAliveController.stop() run. With
                // third false, toggling just records the choice.
                if ((third as MutableState<Any?>).value as Boolean) {
                    if (enabled) {
                        e7.p6_2.c(context)
                    } else {
                        KeepAliveController.stop()
                    }
                }
                Unit
            }
            8 -> {
                val source = third as AnimatedContentTransitionScope<*>
                val modifier = first as SnapshotStateList<Any?>
                // Returns a new DisposeLambda of kind 1 built from the captures, instead of Unit;
                // nothing else happens here.
                DisposeLambda(modifier, second, source, 1)
            }
            9 -> {
                val layer = arg as GraphicsLayerScope
                // A missing state falls back to 1.0f, or H0.I_2.b for origin. One scale value
                // feeds both scaleX and scaleY.
                val alpha = first as State<Any?>?
                layer.alpha = if (alpha != null) (alpha.value as Number).toFloat() else 1.0f
                val scale = second as State<Any?>?
                layer.scaleX = if (scale != null) (scale.value as Number).toFloat() else 1.0f
                layer.scaleY = if (scale != null) (scale.value as Number).toFloat() else 1.0f
                val origin = third as State<Any?>?
                layer.e(if (origin != null) (origin.value as TransformOrigin).a else H0.I_2.b)
                Unit
            }
            10 -> {
                val state = arg as EnterExitState
                var origin: TransformOrigin? = null
                // EnterExitState ordinal 1 is Visible, the only state that uses the captured
                // origin. PreEnter and PostExit fall back to H0.I_2.b, and the throw covers any
                // other ordinal.
                when (state.ordinal) {
                    1 -> origin = first as TransformOrigin
                    0, 2 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                val packed = if (origin != null) origin.a else H0.I_2.b
                H0.I_2(packed)
            }
            11 -> {
                val delta = (arg as Number).toFloat()
                // The flag in first sets the direction. With it false, a delta of 10 scrolls by
                // -10. If scrollBy then returns -4, consumed is 4, which is less than 10, so the
                // job in third is cancelled with both numbers in the message.
                val sign = if ((first as W.q_2).l0) 1.0f else -1.0f
                val scrollDelta = sign * delta
                val consumed = (second as ScrollScope).scrollBy(scrollDelta) * sign
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val cause = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                        null
                    )
                    (third as Job).cancel(cause)
                }
                Unit
            }
            12 -> {
                val placement = arg as T0.Q_2
                val offsetNode = first as Z.S_2
                val rtlAware = offsetNode.l0
                val placeable = second as Placeable
                val density = third as MeasureScope
                // Both offsets pass through density.d0 at placement time. The l0 flag picks
                // T0.Q_2.g over T0.Q_2.d.
                if (rtlAware) {
                    T0.Q_2.g(placement, placeable, density.d0(offsetNode.j0), density.d0(offsetNode.k0))
                } else {
                    T0.Q_2.d(placement, placeable, density.d0(offsetNode.j0), density.d0(offsetNode.k0))
                }
                Unit
            }
            13 -> {
                val placement = arg as T0.Q_2
                val offsetNode = first as Z.T_2
                // The offset lambda is evaluated with the measure scope on each placement. The
                // packed IntOffset holds x in the high 32 bits and y in the low 32 bits, so
                // 0x0000000A00000014 gives x 10 and y 20.
                val offset = (offsetNode.j0.invoke(second as MeasureScope) as IntOffset).packedValue
                // k0 selects T0.Q_2.h over T0.Q_2.k.
                if (offsetNode.k0) {
                    T0.Q_2.h(placement, third as Placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    T0.Q_2.k(placement, third as Placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                Unit
            }
            14 -> {
                val placement = arg as T0.Q_2
                val offsetNode = first as Z.U_2
                val rtlAware = offsetNode.n0
                val placeable = second as Placeable
                val density = third as MeasureScope
                // Same as kind 12, except that the flag comes from n0 of a Z.U_2 node.
                if (rtlAware) {
                    T0.Q_2.g(placement, placeable, density.d0(offsetNode.j0), density.d0(offsetNode.k0))
                } else {
                    T0.Q_2.d(placement, placeable, density.d0(offsetNode.j0), density.d0(offsetNode.k0))
                }
                Unit
            }
            15 -> {
                val placement = arg as T0.Q_2
                val paddingNode = third as Z.X
                val padding = paddingNode.j0
                val measureScope = second as MeasureScope
                // The horizontal offset depends on the layout direction through padding.d; the
                // vertical one does not.
                val horizontal = measureScope.d0(padding.d(measureScope.layoutDirection))
                val vertical = measureScope.d0(paddingNode.j0.c())
                T0.Q_2.d(placement, first as Placeable, horizontal, vertical)
                Unit
            }
            16 -> {
                val placement = arg as T0.Q_2
                val layoutDirection = (third as MeasureScope).layoutDirection
                val measureResult = second as Z.Y_2
                (first as Z.a0_2).c(placement, measureResult, 0, layoutDirection)
                Unit
            }
            17 -> {
                val placement = arg as T0.Q_2
                val children = first as List<*>
                val count = children.size
                val pinned = second as a0.q_2?
                var index = 0
                // Children equal to pinned are skipped in the loop, and the pinned child is placed
                // last, after all others. A pinned child that is not in the list is still placed,
                // and a null pinned child skips that step.
                while (index < count) {
                    val child = children[index] as a0.q_2
                    if (child != pinned) {
                        child.b(placement)
                    }
                    index++
                }
                if (pinned != null) {
                    pinned.b(placement)
                }
                // Read so that placement observes this state.
                (third as MutableState<Any?>).value
                Unit
            }
            18 -> {
                val index = (arg as Number).toInt()
                val layoutInfo = (first as () -> Any?).invoke() as LazyLayoutItemProvider
                // Valid indexes are 0 until itemCount; with itemCount = 5, index 5 throws before any
                // coroutine starts.
                if (index < 0 || index >= layoutInfo.itemCount) {
                    throw IllegalArgumentException(
                        "Can't scroll to index $index, it is out of bounds [0, ${layoutInfo.itemCount})"
                    )
                }
                // launch returns at once, so true is returned before the scroll has run, and the
                // index check above is the only failure this caller sees.
                val state = third as c0.F_2
                val block = c0.K_2(state, index, null)
                (second as CoroutineScope).launch(block = block)
                true
            }
            19 -> {
                val dispatcher = first as OnBackPressedDispatcher
                val owner = second as LifecycleOwner
                val callback = third as OnBackPressedCallback
                // The callback is registered against the owner's lifecycle, and the returned
                // W0.S_2 of kind 4 captures the same callback.
                dispatcher.addCallback(owner, callback)
                W0.S_2(4, callback)
            }
            20 -> {
                val cause = arg as Throwable?
                (first as (Any?) -> Any?).invoke(cause)
                val holder = second as X2.h_2
                (holder.x as Channel<Any?>).p(cause, false)
                // Hand every element still buffered in the channel to the cleanup callback.
                do {
                    // tryReceive yields null once nothing is buffered, and that ends the loop.
                    val element = (holder.x as Channel<Any?>).tryReceive().getOrNull()
                    if (element != null) {
                        (third as (Any?, Any?) -> Any?).invoke(element, cause)
                    }
                } while (element != null)
                Unit
            }
            21 -> {
                val value = arg as TextFieldValue
                (second as MutableState<Any?>).value = value
                val textState = third as MutableState<Any?>
                // Both states always take the new value. The callback in first runs only when the
                // text differs from what third held, so moving the cursor in "abc" updates second
                // without calling it.
                val changed = (textState.value as String?) != value.annotatedString.text
                val text = value.annotatedString
                textState.value = text.text
                if (changed) {
                    (first as (Any?) -> Any?).invoke(text.text)
                }
                Unit
            }
            22 -> {
                val scope = arg as DrawScope
                val state = first as g0.u0_2
                val layoutResult = state.d()
                // Nothing is drawn until a layout result exists. With a non-collapsed selection,
                // both ends are mapped through the OffsetMapping, and if they still differ the
                // highlight path is drawn with state.v before the text is painted over it.
                if (layoutResult != null) {
                    val canvas = scope.drawContext.canvas
                    val value = second as TextFieldValue
                    val collapsed = d1.E_2.b(value.b)
                    val textLayout = layoutResult.a
                    if (!collapsed) {
                        val range = value.b
                        val start = d1.E_2.e(range)
                        val mapping = third as OffsetMapping
                        val transformedStart = mapping.originalToTransformed(start)
                        val transformedEnd = mapping.originalToTransformed(d1.E_2.d(range))
                        if (transformedStart != transformedEnd) {
                            val paragraphs = textLayout.multiParagraph
                            val input = paragraphs.intrinsics
                            // The mapped range must start at 0 or later, end within the laid-out
                            // text length, and have start no later than end. A mapping that
                            // returns 8 for text of length 6 throws here.
                            if (transformedStart < 0 || transformedStart > transformedEnd ||
                                transformedEnd > (input.annotatedString as AnnotatedString).text.length
                            ) {
                                throw IllegalArgumentException(
                                    "Start($transformedStart) or End($transformedEnd) is out of range [0.." +
                                        "${(input.annotatedString as AnnotatedString).text.length}), or start > end!"
                                )
                            }
                            val path: Path
                            if (transformedStart == transformedEnd) {
                                path = Path()
                            } else {
                                path = Path()
                                f7.o3_2.d(
                                    paragraphs.h,
                                    f7.q3_2.a(transformedStart, transformedEnd),
                                    Z.I_2(path, transformedStart, transformedEnd, 2)
                                )
                            }
                            canvas.drawPath(path, state.v)
                        }
                    }
                    val size = textLayout.c
                    val paragraphs = textLayout.multiParagraph
                    // The size packs width in the high 32 bits and height in the low 32 bits.
                    // Clipping applies when the paragraphs exceed either one or
                    // paragraphs.didExceedMaxLines is set, unless P5_2.b(layoutInput.f, 3) holds.
                    val overflows = (size shr 32).toInt() < paragraphs.width || paragraphs.didExceedMaxLines ||
                        (size and 0xffffffffL).toInt() < paragraphs.height
                    val layoutInput = textLayout.layoutInput
                    // With P5_2.b true for layoutInput.f and 3, overflowing text is drawn
                    // unclipped.
                    val clip = overflows && !app.dialer.ui.P5_2.b(layoutInput.f, 3)
                    if (clip) {
                        val bounds = textLayout.c
                        val rect = app.dialer.ui.P4_2.a(
                            Offset.Zero.packedValue,
                            app.dialer.ui.R4_2.a((bounds shr 32).toInt().toFloat(), (bounds and 0xffffffffL).toInt().toFloat())
                        )
                        // canvas.save() is paired with canvas.restore() in the finally block, so the
                        // pair stays balanced even if drawing throws.
                        canvas.save()
                        canvas.clipRect(rect)
                    }
                    val spanStyle = layoutInput.style.a
                    // Missing style parts fall back to no decoration, no shadow and Fill.
                    val decoration = spanStyle.textDecoration ?: TextDecoration.None
                    val foreground = spanStyle.a
                    val shadow = spanStyle.shadow ?: Shadow.None
                    val drawStyle = spanStyle.drawStyle ?: Fill
                    try {
                        val brush = foreground.c()
                        val unspecified = o1.m_2.a
                        // A brush takes priority over a plain colour. An unspecified foreground
                        // draws with alpha 1.0, or with colour H0.r_2.b when there is no brush.
                        if (brush != null) {
                            val alpha = if (foreground !== unspecified) foreground.a() else 1.0f
                            textLayout.multiParagraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecified) foreground.b() else H0.r_2.b
                            d1.k_2.a(textLayout.multiParagraph, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            23 -> {
                val operations = arg as List<*>
                val session = (third as Ref.ObjectRef<*>).element as TextInputSession?
                val newValue = (first as Z7.e_2).n(operations)
                if (session != null) {
                    session.updateState(null, newValue)
                }
                (second as (Any?) -> Any?).invoke(newValue)
                Unit
            }
            24 -> runKeyCommand(arg)
            25 -> {
                val scope = arg as a0.f_2
                // The list is read from the State each time the builder runs, so the row count
                // follows its current value. ListIndexLambda kinds 13 and 14 serve as the key and
                // type lambdas.
                val items = (first as State<Any?>).value as List<*>
                val count = items.size
                val keyLambda = ListIndexLambda(13, items)
                val typeLambda = ListIndexLambda(14, items)
                val onSelect = second as (Any?) -> Any?
                val pickerState = third as PickerState
                val rowLambda = ListRowLambda(items, onSelect, pickerState)
                scope.e(count, keyLambda, typeLambda, x0.a_2(-632812321, rowLambda, true))
                Unit
            }
            26 -> {
                val semantics = arg as SemanticsPropertyReceiver
                // The selected label is used only when both tab values are the same instance,
                // which includes both being null; otherwise the description is an empty string.
                val description = if ((first as Tab?) === (second as Tab?)) (third as AppStrings).selectedLabel else ""
                SemanticsProperties.StateDescription.a(semantics, description)
                Unit
            }
            27 -> {
                val proceed = arg as () -> Any?
                val onFailed = ca.e_2(12, third as MutableIntState)
                val context = first as Context
                val prefs = second as LockscreenPrefs
                var activity: Activity? = null
                var current: Context = context
                // Walk the wrapper chain to find the hosting activity.
                while (true) {
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    if (current !is ContextWrapper) {
                        break
                    }
                    current = current.baseContext
                }
                if (activity != null) {
                    val keyguard = ContextCompat.getSystemService(context, KeyguardManager::class.java)
                    // The lock check uses the given context, while the dismissal below uses the
                    // activity's own KeyguardManager.
                    val locked = keyguard != null && keyguard.isKeyguardLocked
                    // proceed runs at once unless allowOverLockscreen is false and the device is
                    // locked. In that case dismissal is requested, and KeyguardDismissCallback
                    // receives proceed and the onFailed value built from the MutableIntState in
                    // third.
                    if (!prefs.allowOverLockscreen && locked) {
                        val activityKeyguard = ContextCompat.getSystemService(activity, KeyguardManager::class.java)
                        // When the activity yields no KeyguardManager, proceed runs without a
                        // dismissal request.
                        if (activityKeyguard == null) {
                            proceed.invoke()
                            return Unit
                        }
                        activityKeyguard.requestDismissKeyguard(activity, KeyguardDismissCallback(proceed, onFailed))
                        return Unit
                    }
                }
                proceed.invoke()
                Unit
            }
            28 -> {
                val option = arg as Option
                // When first is non-null, the label is passed as both arguments to second and
                // third is left alone. When first is null, the chosen Option is stored in third
                // instead.
                if ((first as String?) != null) {
                    val label = option.label
                    (second as (Any?, Any?) -> Any?).invoke(label, label)
                } else {
                    (third as MutableState<Any?>).value = option
                }
                Unit
            }
            else -> {
                // Any kind outside 0 to 28 lands here. first must be a MutableState holding a
                // CatalogState, because it is cast to MutableState for the header and the rows.
                val scope = arg as a0.f_2
                val strings = third as AppStrings
                val catalogState = first as State<Any?>
                val viewModel = second as CatalogViewModel
                val header = HeaderLambda(catalogState as MutableState<Any?>, viewModel, strings, 7)
                a0.f_2.d(scope, x0.a_2(-479893951, header, true))
                // Adds one header item, then one row per catalog entry. The entries and their
                // count come from catalogState as it reads at this moment, with ListIndexLambda
                // kinds 18 and 19 serving as the key and type lambdas.
                val entries = (catalogState.value as CatalogState).items
                val count = entries.size
                val keyLambda = ListIndexLambda(18, entries)
                val typeLambda = ListIndexLambda(19, entries)
                val rowLambda = ListRowLambda(entries, catalogState as MutableState<Any?>, viewModel, 3)
                scope.e(count, keyLambda, typeLambda, x0.a_2(-632812321, rowLambda, true))
                Unit
            }
        }
    }
}
