/*
 * Holds three unrelated single-argument actions in one class. Kind 0 fills a LazyListScope with
 * one item per list element, plus an optional empty-state item. Kind 1 fills a LazyListScope with
 * twelve items per value of an IntRange. Kind 2 runs one frame of a Recomposer. The private
 * constructor stores ten untyped fields, and each public constructor maps its named arguments onto
 * them in its own order, so invoke casts each field back using that same mapping. The frame path
 * holds recomposer.b around its shared pending state. It runs animation, recompose, updates, apply
 * and two set-visit stages in order; if a stage fails, it hands every working collection to
 * RecomposerUtils.i and returns.
 */
package app.call.ui

import android.os.Trace
import app.locale.SessionStore
import app.locale.ChallengeHandler
import app.map.IndexedItemKey
import app.ui.compose.ComposeContentBlock
import app.ui.compose.Dimens
import app.ui.compose.LazyDefaults
import app.ui.compose.LazyListScope
import app.ui.compose.ClockState
import app.ui.compose.AnimationSource
import app.ui.compose.LayoutState
import app.ui.compose.LazyLayoutState
import app.ui.compose.PickerSource
import app.ui.compose.SwipeState
import app.ui.compose.StateFlowHolder
import app.ui.compose.RecomposerUtils
import app.ui.compose.Recomposer
import app.ui.compose.ComposableItem
import app.ui.compose.ChangeTracker
import app.ui.compose.ArrayLists
import app.ui.compose.ComposableLambda
import app.auth.EmptyStateItem
import app.ui.compose.ListContent
import app.ui.compose.Snapshots
import app.ui.compose.GlobalSnapshotState
import app.ui.compose.ComposeState

// The kind tells which of the three public constructors filled the fields.
class RecomposerFrameAction private constructor(
    @JvmField val kind: Int,
    @JvmField val items: Iterable<*>,
    @JvmField val owner: Any?,
    @JvmField val handler: Any?,
    @JvmField val callback: Any?,
    @JvmField val label: Any?,
    @JvmField val renderer: Any?,
    @JvmField val state: Any?,
    @JvmField val readyState: Any?,
    @JvmField val detail: Any?
) : (Any?) -> Unit {

    /**
     * Maps to kind 0: items stays the list, and owner and handler take the session store and
     * challenge handler. callback takes the swipe function, label and detail the two strings,
     * renderer the content function, and state and readyState the two ComposeState values.
     */
    constructor(
        items: List<*>,
        myUser: SessionStore,
        viewModel: ChallengeHandler,
        swipeState: Function1<*, *>,
        onMediaDownloadError: String,
        renderMessageContent: Function2<*, *, *>,
        messageTextProvider: ComposeState,
        messageTextProviderReady: ComposeState,
        emptyPlaceholder: String
    ) : this(
        0,
        items,
        myUser,
        viewModel,
        swipeState,
        onMediaDownloadError,
        renderMessageContent,
        messageTextProvider,
        messageTextProviderReady,
        emptyPlaceholder
    )

    /**
     * Maps to kind 1 in an order that differs from the parameter list. onMessageLongPress goes to
     * renderer, now to state, mediaDownloader to readyState and the nullable onProfile to detail.
     * A change here must be mirrored in the kind 1 casts.
     */
    constructor(
        totalCount: IntRange,
        messageTextProvider: PickerSource,
        avatarRenderer: LazyLayoutState,
        onMedia: Function1<*, *>,
        onProduct: SwipeState,
        onProfile: Long?,
        onMessageLongPress: LayoutState,
        now: ClockState,
        mediaDownloader: AnimationSource
    ) : this(
        1,
        totalCount,
        messageTextProvider,
        avatarRenderer,
        onMedia,
        onProduct,
        onMessageLongPress,
        now,
        mediaDownloader,
        onProfile
    )

    /**
     * Maps to kind 2: the recomposer goes to owner and toRecompose to items. handler, callback and
     * label hold the two trackers and updates. toApply, abandonSet and aliveAtTeardown take
     * renderer, state and readyState, and pendingInvalidScopes goes last, into detail.
     */
    constructor(
        runRecomposeConcurrentlyAndApplyChanges: Recomposer,
        initRecordedApplyList: ChangeTracker,
        initMissingDeclaredObjects: ChangeTracker,
        toRecompose: List<ComposableItem>,
        updates: List<*>,
        pendingInvalidScopes: ChangeTracker,
        toApply: List<ComposableItem>,
        abandonSet: ChangeTracker,
        aliveAtTeardown: Set<*>
    ) : this(
        2,
        toRecompose,
        runRecomposeConcurrentlyAndApplyChanges,
        initRecordedApplyList,
        initMissingDeclaredObjects,
        updates,
        toApply,
        abandonSet,
        aliveAtTeardown,
        pendingInvalidScopes
    )

    /**
     * The primary constructor is private and each public one passes a fixed kind, so kind is only
     * ever 0, 1 or 2 and the else branch handles exactly kind 2. A caller must pass a
     * LazyListScope for kinds 0 and 1 and a Number frame time for kind 2.
     */
    override operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val items = this.items as List<*>
                val size = items.size
                val itemKey = IndexedItemKey(15, items)
                val itemContentType = IndexedItemKey(16, items)
                val swipeState = callback as Function1<*, *>
                val onMediaDownloadError = label as String
                val myUser = owner as SessionStore
                val viewModel = handler as ChallengeHandler
                val renderMessageContent = renderer as Function2<*, *, *>
                val messageTextProvider = state as ComposeState
                // Every list item shares one body: ListContent captures the list and six other
                // values, is wrapped in a ComposableLambda, and scope.e registers size items with
                // it.
                val content = ListContent(
                    items,
                    myUser,
                    viewModel,
                    swipeState,
                    onMediaDownloadError,
                    renderMessageContent,
                    messageTextProvider
                )
                val itemContent = ComposableLambda(-632812321, content, true)
                scope.e(size, itemKey, itemContentType, itemContent)
                // The empty-state item is added only when the list has no elements and the
                // ContentState read from readyState has b set, so a non-empty list never gets it.
                if (items.isEmpty() && ((readyState as StateFlowHolder).value as ContentState).b) {
                    val emptyPlaceholder = detail as String
                    val placeholderHandler = handler as ChallengeHandler
                    val placeholder = EmptyStateItem(emptyPlaceholder, 17, placeholderHandler)
                    LazyListScope.d(scope, ComposableLambda(-841066343, placeholder, true))
                }
            }
            1 -> {
                val scope = arg as LazyListScope
                val dimens = Dimens.a
                val totalCount = items as IntRange
                // Twelve items per value in the range, both ends inclusive: 0..2 gives (2 - 0 + 1)
                // * 12 = 36, and an empty range such as 5..4 gives 0.
                val count = (totalCount.last - totalCount.first + 1) * 12
                val now = state as ClockState
                val mediaDownloader = readyState as AnimationSource
                val messageTextProvider = owner as PickerSource
                val avatarRenderer = handler as LazyLayoutState
                val onMedia = callback as Function1<*, *>
                val onProduct = label as SwipeState
                val onProfile = detail as Long?
                val onMessageLongPress = renderer as LayoutState
                val itemBlock = ComposeContentBlock(
                    messageTextProvider,
                    avatarRenderer,
                    onMedia,
                    onProduct,
                    onProfile,
                    onMessageLongPress,
                    now,
                    mediaDownloader
                )
                val block = ComposableLambda(1137566309, itemBlock, true)
                // The items have no key provider and take LazyDefaults.x as content type, and all
                // of them render through the same ComposeContentBlock, whose onProfile may be
                // null.
                scope.e(count, null, LazyDefaults.x, block)
            }
            else -> {
                // Kind 2 runs one frame: arg is the frame time as a Number, converted to Long
                // before it is passed on.
                val frameTime = (arg as Number).toLong()
                val recomposer = owner as Recomposer
                val invalidContentChanges: Boolean
                // v() is called while holding recomposer.b, the same lock that guards every later
                // read or write of the pending list h; the animation stage runs only when v()
                // returns true.
                synchronized(recomposer.b) { invalidContentChanges = recomposer.v() }
                if (invalidContentChanges) {
                    val runRecomposeConcurrentlyAndApplyAnyChanges = owner as Recomposer
                    Trace.beginSection("Recomposer:animation")
                    try {
                        // This call runs before the global snapshot check. If it throws, the
                        // exception is not caught here, so the finally ends the trace section and
                        // invoke leaves before the recompose stage.
                        runRecomposeConcurrentlyAndApplyAnyChanges.a.a(frameTime)
                        // Advance the global snapshot when it holds modified state.
                        val hasPendingChanges: Boolean
                        synchronized(Snapshots.b) {
                            val modified = (Snapshots.i.get() as GlobalSnapshotState).h
                            hasPendingChanges = modified != null && modified.h()
                        }
                        if (hasPendingChanges) {
                            Snapshots.a()
                        }
                    } finally {
                        Trace.endSection()
                    }
                }
                val frameRecomposer = owner as Recomposer
                val initRecordedApplyList = handler as ChangeTracker
                val initMissingDeclaredObjects = callback as ChangeTracker
                val toRecompose = items as MutableList<ComposableItem>
                val updates = label as List<*>
                val pendingInvalidScopes = detail as ChangeTracker
                val toApply = renderer as MutableList<ComposableItem>
                val abandonSet = state as ChangeTracker
                val aliveAtTeardown = readyState as Set<*>
                Trace.beginSection("Recomposer:recompose")
                try {
                    // Because this try's finally ends the trace section, every early return from
                    // the stage handlers below still closes it.
                    Recomposer.r(frameRecomposer)
                    synchronized(frameRecomposer.b) {
                        val pending = frameRecomposer.h
                        // Only the first x entries of the backing array h are live. With x = 3,
                        // indexes 0 to 2 are copied into toRecompose in order. The do-while is
                        // guarded by count > 0 because it would otherwise read index 0 of an empty
                        // list.
                        val count = pending.x
                        if (count > 0) {
                            val pendingArray = pending.h
                            var index = 0
                            do {
                                toRecompose.add(pendingArray[index] as ComposableItem)
                                index++
                            } while (index < count)
                        }
                        frameRecomposer.h.h()
                    }
                    // b() is called on both trackers here and again after all stages finish,
                    // bracketing the frame's use of them.
                    initRecordedApplyList.b()
                    initMissingDeclaredObjects.b()
                    // Each pass recomposes the current batch and may refill toRecompose under the
                    // lock. Only a pass that leaves toRecompose empty goes on to process updates,
                    // and the loop repeats while either list has entries.
                    while (!toRecompose.isEmpty() || !updates.isEmpty()) {
                        try {
                            val size = toRecompose.size
                            // size is read once before the loop. Whenever Recomposer.q returns a
                            // non-null result, that result is queued for apply. Every visited item
                            // is passed to initMissingDeclaredObjects.a whether or not it produced
                            // a result.
                            for (index in 0 until size) {
                                val composableItem = toRecompose.get(index)
                                val applied = Recomposer.q(
                                    frameRecomposer,
                                    composableItem,
                                    initRecordedApplyList
                                )
                                if (applied != null) {
                                    toApply.add(applied)
                                }
                                initMissingDeclaredObjects.a(composableItem)
                            }
                        } catch (e: Exception) {
                            // On failure the error goes to Recomposer.C and RecomposerUtils.i
                            // receives every working collection, then invoke returns. The rest of
                            // the frame, including the closing steps after the visit stages, is
                            // skipped.
                            Recomposer.C(frameRecomposer, e, true, 2)
                            RecomposerUtils.i(
                                frameRecomposer,
                                toRecompose,
                                updates,
                                toApply,
                                pendingInvalidScopes,
                                abandonSet,
                                initRecordedApplyList,
                                initMissingDeclaredObjects
                            )
                            return
                        } finally {
                            // toRecompose is emptied after every pass, success or failure, so the
                            // loop continues only if the refill below or updates supply more work.
                            toRecompose.clear()
                        }
                        if (initRecordedApplyList.h() || frameRecomposer.h.m()) {
                            synchronized(frameRecomposer.b) {
                                // Each known item for which initMissingDeclaredObjects.c is false
                                // and v(aliveAtTeardown) is true is queued for the next pass.
                                val known = frameRecomposer.x()
                                val knownSize = known.size
                                for (index in 0 until knownSize) {
                                    val composableItem = known.get(index) as ComposableItem
                                    if (!initMissingDeclaredObjects.c(composableItem) &&
                                        composableItem.v(aliveAtTeardown)
                                    ) {
                                        toRecompose.add(composableItem)
                                    }
                                }
                                val pending = frameRecomposer.h
                                val count = pending.x
                                var moved = 0
                                // Pending entries are compacted in place. An entry for which
                                // initMissingDeclaredObjects.c is true, or that is already in
                                // toRecompose, stays pending and slides down by the number moved
                                // so far; any other entry moves into toRecompose. For pending [B,
                                // A] where only A stays, B moves (moved = 1) and A shifts to index
                                // 0, so newSize is 1.
                                for (index in 0 until count) {
                                    val composableItem = pending.h[index] as ComposableItem
                                    if (initMissingDeclaredObjects.c(composableItem) ||
                                        toRecompose.contains(composableItem)
                                    ) {
                                        if (moved > 0) {
                                            val pendingArray = pending.h
                                            pendingArray[index - moved] = pendingArray[index]
                                        }
                                    } else {
                                        toRecompose.add(composableItem)
                                        moved++
                                    }
                                }
                                val pendingArray = pending.h
                                val newSize = count - moved
                                // ArrayLists.o is given the vacated range from newSize up to the
                                // old count, with null, before x shrinks, so the live entries sit
                                // at indexes 0 to newSize - 1.
                                ArrayLists.o(newSize, count, null, pendingArray)
                                pending.x = newSize
                            }
                        }
                        // The updates loop is entered only on a pass that leaves toRecompose
                        // empty; otherwise the outer loop first recomposes the refilled batch.
                        if (toRecompose.isEmpty()) {
                            try {
                                RecomposerUtils.k(updates, frameRecomposer)
                                while (!updates.isEmpty()) {
                                    val inserted = frameRecomposer.A(
                                        updates,
                                        initRecordedApplyList
                                    )
                                    // Each element returned by A() is written straight into
                                    // pendingInvalidScopes.b at the slot that d(element) returns,
                                    // so it is visited later by the pendingInvalidScopes slot
                                    // scan.
                                    for (element in inserted) {
                                        val slot = pendingInvalidScopes.d(element)
                                        pendingInvalidScopes.b[slot] = element
                                    }
                                    RecomposerUtils.k(updates, frameRecomposer)
                                }
                            } catch (e: Exception) {
                                Recomposer.C(frameRecomposer, e, true, 2)
                                RecomposerUtils.i(
                                    frameRecomposer,
                                    toRecompose,
                                    updates,
                                    toApply,
                                    pendingInvalidScopes,
                                    abandonSet,
                                    initRecordedApplyList,
                                    initMissingDeclaredObjects
                                )
                                return
                            }
                        }
                    }
                    // The apply stage makes two passes over toApply. Every item is passed to
                    // abandonSet.a before f() runs on any of them, so a failure in f() still
                    // leaves all items already handed to abandonSet.
                    if (!toApply.isEmpty()) {
                        try {
                            val applySize = toApply.size
                            for (index in 0 until applySize) {
                                abandonSet.a(toApply.get(index))
                            }
                            val changedSize = toApply.size
                            for (index in 0 until changedSize) {
                                toApply.get(index).f()
                            }
                        } catch (e: Exception) {
                            // Failures from the apply stage onward pass false and 6 to
                            // Recomposer.C instead of true and 2, then take the same
                            // cleanup-and-return path.
                            Recomposer.C(frameRecomposer, e, false, 6)
                            RecomposerUtils.i(
                                frameRecomposer,
                                toRecompose,
                                updates,
                                toApply,
                                pendingInvalidScopes,
                                abandonSet,
                                initRecordedApplyList,
                                initMissingDeclaredObjects
                            )
                            return
                        } finally {
                            // toApply is emptied whether or not the apply stage succeeded.
                            toApply.clear()
                        }
                    }
                    if (pendingInvalidScopes.h()) {
                        try {
                            // abandonSet.i receives the whole pendingInvalidScopes set before h()
                            // runs on any of its members.
                            abandonSet.i(pendingInvalidScopes)
                            // Visit occupied slots by scanning the set's metadata words.
                            val elements = pendingInvalidScopes.b
                            val metadata = pendingInvalidScopes.a
                            // lastIndex is size - 2, so the final metadata word is never read.
                            // With 3 words, groups 0 and 1 are scanned; with fewer than 2 words,
                            // nothing is.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // A group is skipped when every one of its eight bytes has its
                                    // top bit set and its lowest bit clear. No byte in such a
                                    // group can pass the below-128 test, so nothing in it is
                                    // visited.
                                    if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L
                                        != -0x7f7f7f7f7f7f7f80L
                                    ) {
                                        // slots is 8 for every group before lastIndex and 7 for
                                        // lastIndex itself. Before it, group - lastIndex is
                                        // negative, its inverse has a clear sign bit, and ushr 31
                                        // gives 0; at lastIndex the difference is 0, its inverse
                                        // -1, giving 1.
                                        val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            // The low byte describes the current slot, and a value
                                            // below 128 means the element at group * 8 + slot is
                                            // visited. Shifting word right by 8 then brings the
                                            // next slot's byte down.
                                            if ((word and 0xffL) < 128L) {
                                                (elements[(group shl 3) + slot] as ComposableItem).h()
                                            }
                                            word = word shr 8
                                        }
                                        // Only the last group scans fewer than 8 slots, so this
                                        // ends the scan right after it.
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    // This check ends the scan when the last group was skipped by
                                    // the byte test, because the slots-based break never ran in
                                    // that case.
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } catch (e: Exception) {
                            Recomposer.C(frameRecomposer, e, false, 6)
                            RecomposerUtils.i(
                                frameRecomposer,
                                toRecompose,
                                updates,
                                toApply,
                                pendingInvalidScopes,
                                abandonSet,
                                initRecordedApplyList,
                                initMissingDeclaredObjects
                            )
                            return
                        } finally {
                            // b() runs on pendingInvalidScopes after success or failure.
                            pendingInvalidScopes.b()
                        }
                    }
                    // Same slot scan as above, run over abandonSet, calling i() on each visited
                    // element instead of h(). By this point abandonSet has received the applied
                    // items and pendingInvalidScopes.
                    if (abandonSet.h()) {
                        try {
                            // Visit occupied slots by scanning the set's metadata words.
                            val elements = abandonSet.b
                            val metadata = abandonSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L
                                        != -0x7f7f7f7f7f7f7f80L
                                    ) {
                                        val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slots) {
                                            if ((word and 0xffL) < 128L) {
                                                (elements[(group shl 3) + slot] as ComposableItem).i()
                                            }
                                            word = word shr 8
                                        }
                                        if (slots != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } catch (e: Exception) {
                            Recomposer.C(frameRecomposer, e, false, 6)
                            RecomposerUtils.i(
                                frameRecomposer,
                                toRecompose,
                                updates,
                                toApply,
                                pendingInvalidScopes,
                                abandonSet,
                                initRecordedApplyList,
                                initMissingDeclaredObjects
                            )
                            return
                        } finally {
                            // b() runs on abandonSet after success or failure.
                            abandonSet.b()
                        }
                    }
                    // These closing steps run only when no stage failed: u() under the lock,
                    // Snapshots.k().m(), b() on both trackers, and n reset to null.
                    synchronized(frameRecomposer.b) { frameRecomposer.u() }
                    Snapshots.k().m()
                    initMissingDeclaredObjects.b()
                    initRecordedApplyList.b()
                    frameRecomposer.n = null
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
