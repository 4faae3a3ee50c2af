/*
 * Wraps one delegate object, chosen by an integer kind or by the secondary constructor used,
 * behind a single class that implements many unrelated callback, stream, auth, camera,
 * key-handling and storage interfaces. Each method casts the shared delegate to the type it
 * expects and forwards to it, or runs its own logic on that object, so a method only works on a
 * holder whose delegate has that type; any other delegate fails the cast with ClassCastException.
 * Some methods also branch on kind, so the same interface call can act differently on two holders.
 * The delegate is a public var, so code can replace it after construction.
 */
package adapter

import errors.IllegalCaseException

import core.Logger

import auth.AuthScheme
import auth.AuthSchemeProvider

import io.ByteSource
import io.SourceReader
import io.Sources
import io.SourceBuffer

import collection.ChangeTracker
import collection.ScopeMap

import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.view.KeyEvent

import state.ClosedState
import state.IdleState
import state.InitialState
import state.PendingState
import state.SessionState
import state.StateFlowSource

import app.dialer.ui.KeyMapper
import app.dialer.ui.Preconditions
import app.dialer.ui.LookupUtils

import text.EditCommand
import text.CommandSource
import text.NoOpTrigger
import text.KeyBindings

import provider.DataProvider

import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch

import tasks.FlowCollector
import tasks.FlowSource
import tasks.FlowSink
import tasks.FlowTransform

import functions.Callback
import functions.Function2
import functions.SuspendFunction

import n.Interceptor

import camera.CameraCaptureKey
import camera.CaptureState
import camera.Executor2

import http.Closeable2
import http.EndpointKey

import compat.CharacteristicsCompat
import compat.DeviceCompat
import compat.DeviceCompatApi28
import compat.HandlerExecutor

import quirks.ServiceLocator
import quirks.Registry

import flow.DataFlow
import flow.EventBus
import flow.FlowFactory

import sdk.SdkConfig
import client.ClientOptions
import request.RequestConfig
import events.EventEmitter
import remote.RemoteProxy
import remote.RemoteStub
import scheduling.TransportContextStore
import persistence.TransportStore
import persistence.TransportRowMapper
import transport.TransportContext
import updates.SendRequestBlock
import suppliers.StringSupplier
import input.KeyEventInput
import input.KeyMatcher
import input.KeyIdentifier
import schemes.SchemeIds
import noauth.NoAuthScheme
import dynamicrange.DynamicRangeProfilesWrapper
import dynamicrange.DynamicRangesEmpty
import core.HostResolver
import core.ResolveRequest
import core.ResolveContext
import cache.HostCache
import decoding.FrameDecoder
import futures.Transformer
import metrics.MetricsSink

class AdapterHolder(val kind: Int, var delegate: Any?) :
    AuthSchemeProvider, FlowSource, CommandSource, DataProvider, StateFlowSource,
    HostResolver, FlowSink, FlowCollector, FlowTransform, Interceptor,
    FrameDecoder, Transformer, Closeable2, MetricsSink {

    /**
     * Picks the delegate for the kind number; each listed kind gets its own object and every
     * unlisted kind starts from a flow seeded with InitialState.INSTANCE, which getState and
     * updateState later read as an EventBus.
     */
    constructor(kind: Int) : this(kind, null) {
        this.delegate = when (kind) {
            3 -> NoOpTrigger.INSTANCE
            // A count of one means the first countDown from signal, onFailure or onSuccess
            // releases all waiters, and later calls change nothing.
            7 -> CountDownLatch(1)
            8 -> WeakHashMap<Any?, Any?>()
            9 -> null
            14 -> ScopeMap()
            // The nullable cast lets a null lookup result through, leaving the delegate null
            // instead of throwing.
            21 -> Registry.shared.get(ServiceLocator::class.java) as ServiceLocator?
            else -> FlowFactory.create(InitialState.INSTANCE)
        }
    }

    constructor(options: SdkConfig) : this(0, options)

    constructor(config: ClientOptions) : this(12, config)

    constructor(requestConfig: RequestConfig) : this(6, requestConfig)

    /**
     * On API 28 and up the device is wrapped with a null-checked reference and no executor; below
     * 28 the handler is turned into an executor, so callbacks run on that handler's thread.
     */
    constructor(device: CameraDevice, handler: Handler) : this(18, null) {
        this.delegate = if (Build.VERSION.SDK_INT >= 28) {
            DeviceCompatApi28(Objects.requireNonNull(device), null)
        } else {
            DeviceCompat(device, HandlerExecutor(handler))
        }
    }

    /**
     * The reader built here is what readAt and isClosedForRead cast back to SourceReader.
     */
    constructor(backend: ByteSource) : this(11, null) {
        this.delegate = Sources.reader(backend)
    }

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristicsCompat: CharacteristicsCompat): AdapterHolder {
            // Below API 33 the shared empty instance is returned without touching the
            // characteristics; at 33 and up a missing or null profiles entry also falls back to
            // it.
            return if (Build.VERSION.SDK_INT < 33) {
                DynamicRangesEmpty.INSTANCE
            } else {
                (characteristicsCompat.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?)?.let {
                    // The enclosing branch already ensures API 33 or higher, so this check passes
                    // on this path.
                    Preconditions.checkArgument("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= 33)
                    AdapterHolder(19, DynamicRangeProfilesWrapper(it))
                } ?: DynamicRangesEmpty.INSTANCE
            }
        }
    }

    /**
     * Runs entirely under the session lock, so the state read and the close cannot interleave with
     * other code holding that lock.
     */
    override fun onConfigureFailed(throwable: Throwable) {
        val captureSession = delegate as CameraCaptureKey
        synchronized(captureSession.lock) {
            (captureSession.openerHolder.opener as Executor2).stop()
            // Only the opening, closed and releasing states react to the failure; any other state
            // just has its opener stopped.
            when (captureSession.state) {
                CaptureState.OPENING, CaptureState.CLOSED, CaptureState.RELEASING -> {
                    // A CancellationException is treated as an expected abort, so it is neither
                    // logged nor does it trigger finishClose.
                    if (throwable !is CancellationException) {
                        Logger.warn("CaptureSession", "Opening session with fail ${captureSession.state}", throwable)
                        captureSession.finishClose()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Kind 0 resolves ids against SdkConfig and every other kind against ClientOptions; an id that
     * has no branch throws IllegalStateException naming the described id rather than returning
     * null.
     */
    override fun getAuthScheme(schemeId: String): AuthScheme {
        return when (kind) {
            0 -> {
                val options = delegate as SdkConfig
                when (schemeId) {
                    "aws.auth#sigv4" -> options.sigV4Scheme
                    "aws.auth#sigv4a" -> options.sigV4Scheme
                    "aws.auth#sigv4s3express" -> options.s3ExpressScheme
                    else -> throw IllegalStateException("auth scheme " + SchemeIds.describe(schemeId) + " not configured for client")
                }
            }
            else -> {
                // The ClientOptions path knows only the SigV4 id and the no-auth id; for example
                // asking it for the sigv4a id throws, while the kind 0 path returns sigV4Scheme
                // for that id.
                if (schemeId == "aws.auth#sigv4") {
                    (delegate as ClientOptions).sigV4Scheme
                } else if (schemeId == "smithy.api#noAuth") {
                    NoAuthScheme.INSTANCE
                } else {
                    throw IllegalStateException("auth scheme " + SchemeIds.describe(schemeId) + " not configured for client")
                }
            }
        }
    }

    /**
     * complete, fail, publish and setAttribute all require an EventEmitter delegate.
     */
    override fun complete() {
        (delegate as EventEmitter).complete()
    }

    override fun fail(ex: Throwable) {
        (delegate as EventEmitter).fail(ex)
    }

    /**
     * Kind 1 pings a remote binder, and every other kind counts down a latch.
     */
    override fun signal() {
        when (kind) {
            1 -> {
                val proxy = delegate as RemoteProxy
                try {
                    val stub = proxy as RemoteStub
                    val parcel = stub.obtainData()
                    try {
                        // The parcel is recycled in the finally block even when transact throws,
                        // and a RemoteException is swallowed, so signal never reports a failed
                        // remote call to its caller.
                        stub.remote.transact(2, parcel, null, 1)
                    } finally {
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {
                }
            }
            else -> {
                (delegate as CountDownLatch).countDown()
            }
        }
    }

    override fun publish(message: Callback) {
        // The callback is wrapped in a StringSupplier before emitting, so the emitter receives a
        // supplier rather than the raw callback.
        val stringSupplier = StringSupplier(message)
        (delegate as EventEmitter).emit(stringSupplier)
    }

    override fun setAttribute(value: Any, key: String) {
        (delegate as EventEmitter).setAttribute(value, key)
    }

    /**
     * The transform is wrapped with a null second argument and handed to the delegate flow source,
     * whose result is returned unchanged.
     */
    override suspend fun sendRequest(transform: Function2): Any? {
        val sendRequestBlock = SendRequestBlock(transform, null)
        return (delegate as StateFlowSource).sendRequest(sendRequestBlock)
    }

    override suspend fun readAt(sourceBuffer: SourceBuffer, limit: Long): Long {
        return (delegate as SourceReader).read(sourceBuffer, limit)
    }

    override val data: DataFlow
        get() = (delegate as StateFlowSource).data

    /**
     * Reads, inside one transaction, every transport context that has at least one event row;
     * DISTINCT makes a context with many events appear once.
     */
    override fun loadTransportContexts(): Any? {
        val transportContextStore = delegate as TransportContextStore
        val database: SQLiteDatabase = (transportContextStore.eventStore as TransportStore).getDatabase()
        database.beginTransaction()
        val contexts = try {
            @Suppress("UNCHECKED_CAST")
            val result = TransportStore.tryWithCursor(database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()), TransportRowMapper.INSTANCE) as List<TransportContext>
            // Marked successful only after the cursor has been fully mapped; if mapping throws,
            // endTransaction in the finally block ends the transaction without success and the
            // exception propagates.
            database.setTransactionSuccessful()
            result
        } finally {
            database.endTransaction()
        }
        // Scheduling runs after the transaction has ended, so scheduler work never happens while
        // the database transaction is open.
        for (context in contexts) {
            transportContextStore.scheduler.schedule(context, 1, false)
        }
        return null
    }

    /**
     * Stores value under outer, turning the entry into a ChangeTracker once a key holds more than
     * one distinct instance.
     */
    fun putEntry(outer: Any?, value: Any?) {
        (delegate as ScopeMap).let { scopeMap ->
            val index = scopeMap.findInsertIndex(outer)
            // A negative index marks a free slot at its inverse
            val isNew = index < 0
            // For a new key the returned index is negative, for example -4, and its inverse 3 is
            // the free slot used below.
            val otherValue = if (isNew) null else scopeMap.values[index]
            var newValue = value
            if (otherValue != null) {
                if (otherValue is ChangeTracker<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (otherValue as ChangeTracker<Any?>).add(value)
                    newValue = otherValue
                } else if (otherValue !== value) {
                    val tracker = ChangeTracker<Any?>()
                    tracker.add(otherValue)
                    tracker.add(value)
                    newValue = tracker
                } else {
                    newValue = otherValue
                }
            }
            if (isNew) {
                val i = index.inv()
                scopeMap.keys[i] = outer
                scopeMap.values[i] = newValue
            } else {
                scopeMap.values[index] = newValue
            }
        }
    }

    /**
     * Reports closed once the SourceReader built from the ByteSource has no more bytes.
     */
    override val isClosedForRead: Boolean
        get() = (delegate as SourceReader).isExhausted()

    fun getState(): SessionState {
        return (delegate as EventBus).value as SessionState
    }

    /**
     * Returns true only when something was removed; a missing key or a single stored value that is
     * not equal to value returns false and leaves the map as it was.
     */
    fun removeEntry(outer: Any?, value: Any?): Boolean {
        return (delegate as ScopeMap).let { scopeMap ->
            val old = scopeMap.get(outer)
            old?.let {
                if (it is ChangeTracker<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val tracker = it as ChangeTracker<Any?>
                    tracker.remove(value).also { removed ->
                        if (removed && tracker.isEmpty()) {
                            scopeMap.remove(outer)
                        }
                    }
                } else if (it == value) {
                    scopeMap.remove(outer)
                    true
                } else {
                    false
                }
            } ?: false
        }
    }

    // Walks the map's metadata groups and drops the value from every occupied slot
    fun removeValue(removeValue: Any?) {
        // Metadata holds one 64-bit word per group of eight slots, one byte per slot, and the slot
        // index is group times eight plus the byte position.
        val scopeMap = delegate as ScopeMap
        val metadata = scopeMap.metadata
        // With fewer than two metadata words there is nothing to scan; for example a size of 3
        // gives lastIndex 1, so groups 0 and 1 are visited.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Only groups whose word fails this shift-and-mask comparison are scanned byte by
                // byte; the others are skipped whole.
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // For i below lastIndex the difference is negative, its inverse is
                    // non-negative and the shift yields 0, so count is 8; at i equal to lastIndex
                    // the inverse of 0 is -1, the shift yields 1 and count is 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (i2 in 0 until count) {
                        // A low byte below 128 is treated as an occupied slot; the word is shifted
                        // right by eight after each byte to bring the next slot's byte down.
                        if ((slot and 0xffL) < 128L) {
                            val i3 = (i shl 3) + i2
                            val value = scopeMap.values[i3]
                            // A tracker loses only the given value and is removed when it becomes
                            // empty; a single value is removed only when it is the same instance.
                            val emptied = if (value is ChangeTracker<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val tracker = value as ChangeTracker<Any?>
                                tracker.remove(removeValue)
                                tracker.isEmpty()
                            } else {
                                value === removeValue
                            }
                            if (emptied) {
                                scopeMap.removeValueAt(i3)
                            }
                        }
                        slot = slot shr 8
                    }
                    // A group with fewer than eight slots is the last one, so the scan stops
                    // there.
                    if (count != 8) return
                }
                if (i == lastIndex) return
                i++
            }
        }
    }

    /**
     * The delegate acts as a predicate over the wrapped event and decides whether the shortcut
     * branches apply; when shift is not held, it is called a second time for the second branch.
     */
    override fun toCommand(event: KeyEvent): EditCommand? {
        return if ((delegate as SuspendFunction).invoke(KeyEventInput(event)) as Boolean
            && event.isShiftPressed) {
            // With the predicate true and shift held, only Z yields a command, REDO; every other
            // key yields null.
            if (KeyMatcher.matches(KeyMapper.keyOf(event.keyCode), KeyBindings.Z)) {
                EditCommand.REDO
            } else {
                null
            }
        } else if ((delegate as SuspendFunction).invoke(KeyEventInput(event)) as Boolean) {
            // This branch identifies the key with KeyIdentifier.fromEvent, while the other
            // branches map the key code through KeyMapper.
            val keyIdentifier = KeyIdentifier.fromEvent(event)
            if (KeyMatcher.matches(keyIdentifier, KeyBindings.C) || KeyMatcher.matches(keyIdentifier, KeyBindings.INSERT)) {
                EditCommand.COPY
            } else if (KeyMatcher.matches(keyIdentifier, KeyBindings.V)) {
                EditCommand.PASTE
            } else if (KeyMatcher.matches(keyIdentifier, KeyBindings.X)) {
                EditCommand.CUT
            } else if (KeyMatcher.matches(keyIdentifier, KeyBindings.A)) {
                EditCommand.SELECT_ALL
            } else if (KeyMatcher.matches(keyIdentifier, KeyBindings.Y)) {
                EditCommand.REDO
            } else if (KeyMatcher.matches(keyIdentifier, KeyBindings.Z)) {
                EditCommand.UNDO
            } else {
                null
            }
        } else if (event.isCtrlPressed) {
            null
        } else if (event.isShiftPressed) {
            val keyIdentifier2 = KeyMapper.keyOf(event.keyCode)
            if (KeyMatcher.matches(keyIdentifier2, KeyBindings.DIRECTION_LEFT)) {
                EditCommand.SELECT_LEFT_CHAR
            } else if (KeyMatcher.matches(keyIdentifier2, KeyBindings.DIRECTION_RIGHT)) {
                EditCommand.SELECT_RIGHT_CHAR
            } else if (KeyMatcher.matches(keyIdentifier2, KeyBindings.DIRECTION_UP)) {
                EditCommand.SELECT_UP
            } else if (KeyMatcher.matches(keyIdentifier2, KeyBindings.DIRECTION_DOWN)) {
                EditCommand.SELECT_DOWN
            } else if (KeyMatcher.matches(keyIdentifier2, KeyBindings.PAGE_UP)) {
                EditCommand.SELECT_PAGE_UP
            } else if (KeyMatcher.matches(keyIdentifier2, KeyBindings.PAGE_DOWN)) {
                EditCommand.SELECT_PAGE_DOWN
            } else if (KeyMatcher.matches(keyIdentifier2, KeyBindings.MOVE_HOME)) {
                EditCommand.SELECT_LINE_START
            } else if (KeyMatcher.matches(keyIdentifier2, KeyBindings.MOVE_END)) {
                EditCommand.SELECT_LINE_END
            } else if (KeyMatcher.matches(keyIdentifier2, KeyBindings.INSERT)) {
                EditCommand.PASTE
            } else {
                null
            }
        } else {
            val keyIdentifier3 = KeyMapper.keyOf(event.keyCode)
            if (KeyMatcher.matches(keyIdentifier3, KeyBindings.DIRECTION_LEFT)) {
                EditCommand.LEFT_CHAR
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.DIRECTION_RIGHT)) {
                EditCommand.RIGHT_CHAR
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.DIRECTION_UP)) {
                EditCommand.UP
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.DIRECTION_DOWN)) {
                EditCommand.DOWN
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.PAGE_UP)) {
                EditCommand.PAGE_UP
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.PAGE_DOWN)) {
                EditCommand.PAGE_DOWN
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.MOVE_HOME)) {
                EditCommand.LINE_START
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.MOVE_END)) {
                EditCommand.LINE_END
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.ENTER)) {
                EditCommand.NEW_LINE
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.BACKSPACE)) {
                EditCommand.DELETE_PREV_CHAR
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.DELETE)) {
                EditCommand.DELETE_NEXT_CHAR
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.PASTE)) {
                EditCommand.PASTE
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.CUT)) {
                EditCommand.CUT
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.COPY)) {
                EditCommand.COPY
            } else if (KeyMatcher.matches(keyIdentifier3, KeyBindings.TAB)) {
                EditCommand.TAB
            } else {
                null
            }
        }
    }

    // Takes the new state unless the current one is final or not older
    fun updateState(newState: SessionState) {
        // In a do-while, continue jumps to the condition, so the rejecting paths compare-and-set
        // the current value onto itself, which normally exits the loop unchanged and retries only
        // if another thread changed the value first.
        do {
            val eventBus = delegate as EventBus
            val current = eventBus.value
            var next = current as SessionState
            if (next !is IdleState && next != InitialState.INSTANCE) {
                if (next !is PendingState) {
                    if (next !is ClosedState) {
                        // A state that is not idle, initial, pending or closed is unexpected and
                        // throws.
                        throw IllegalCaseException(0)
                    }
                    continue
                }
                // For example a pending state at version 5 keeps itself against a new state at
                // version 5 and is replaced by one at version 6.
                if (newState.version <= next.version) {
                    continue
                }
            }
            next = newState
        } while (!eventBus.compareAndSet(current, next))
    }

    /**
     * Unlike onSuccess, this counts down for every kind, so any holder receiving a failure must
     * hold a CountDownLatch.
     */
    override fun onFailure(throwable: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Success is only acted on for kind 7, whose delegate is the latch; other kinds ignore it.
     */
    override fun onSuccess(input: Any?) {
        when (kind) {
            7 -> {
                (delegate as CountDownLatch).countDown()
            }
        }
    }

    /**
     * The endpoint key attribute is required, and a cache miss falls back to the cache's default
     * host list.
     */
    override fun resolveHosts(resolveRequest: ResolveRequest, resolveContext: ResolveContext): List<*> {
        val key = LookupUtils.getRequired(resolveRequest.attributes, EndpointKey.KEY) as String
        val hostCache: HostCache = (delegate as RequestConfig).hostCache
        val hosts = hostCache.entries.get(key)
        return (hosts ?: hostCache.defaults) as List<*>
    }
}
