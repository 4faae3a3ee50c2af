/*
 * Acts as a multi-role helper whose behaviour is chosen by the integer kind fixed in each
 * constructor, with two untyped slots, first and second, holding that role's state. Each method
 * casts those slots to the types its role expects, so a call made on an instance built for another
 * role fails at the cast. Roles include a polynomial over a ModulusField (kind 28), a BitGrid line
 * sampler (kind 9), pooled HolderRecord bookkeeping keyed by ItemHolder (kind 7), a growable
 * position array with span items, view-bounds searches (kind 6), future and callback adapters, SQL
 * argument binding (kind 13), read-channel forwarding, and readers for SharedPreferences,
 * DataStore and JSON files. The interface methods (onSuccess, onFailure, the ReadChannel members,
 * toString) branch on kind to pick the matching behaviour.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.os.Handler
import android.preference.PreferenceManager
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import api.StatusException
import app.dialer.ui.HexCodec
import app.dialer.ui.Preconditions
import callbacks.CallbackDefaults
import callbacks.CallbackRelay
import channel.ReadChannel
import channel.Sink
import channel.TrackedReadChannel
import checks.NullChecks
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.Task
import concurrent.FutureCompleter
import consumers.ValueConsumer
import crm.BusinessCard
import crm.FlyerContact
import crm.JsonFileStore
import crm.dataStore
import detection.BoundingBox
import diagnostics.DebugLog
import formatting.SizeFormat
import func.Mapper
import futures.CallbackRunnable
import futures.FutureTransforms
import futures.ResultCallback
import galois.ModulusField
import geometry.GridPoint
import geometry.PointNotFoundException
import handlers.ErrorDispatch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import listenable.CancellableFuture
import loading.LoadResult
import maps.IndexedMap
import maps.LongKeyArray
import maps.Markers
import matrix.BitGrid
import observers.ValueObserver
import params.PlaybackSettings
import playback.PlaybackHost
import preview.SurfaceTextureCallback
import preview.TextureViewRenderer
import readlog.ReadLogger
import recycler.BoundsCallback
import recycler.HolderInfo
import recycler.HolderRecord
import recycler.ItemHolder
import recycler.SpanItem
import recycler.ViewBounds
import rectangle.RectangleDetector
import sqlite.BindableQuery
import sqlite.StatementBinder
import tasks.CompletionListener
import tasks.CompletionSource
import threads.ThreadChecks
import values.StoredValue
import java.io.CharConversionException
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Formatter
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Implements four unrelated interfaces at once; which of their members give meaningful results
 * depends on the kind the instance was built with.
 */
class Holder : ResultCallback, BindableQuery, CompletionListener, ReadChannel {
    // selects which of the roles below this instance plays
    var kind: Int
    /**
     * For a polynomial, first is the ModulusField and second the coefficient array, highest degree
     * first; other roles store their own types here, as set by the matching constructor.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Kind 23 stores a SharedPreferences editor in first, and every other kind stores the
     * SharedPreferences itself, which readKeysetBytes needs. A null fileName selects the default
     * preferences; mode 0 is Context.MODE_PRIVATE. The key goes to second in both cases.
     */
    constructor(context: Context, key: String, fileName: String?, kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                second = key
                val appContext = context.applicationContext
                first = if (fileName == null) PreferenceManager.getDefaultSharedPreferences(appContext).edit()
                else appContext.getSharedPreferences(fileName, 0).edit()
            }
            else -> {
                second = key
                val appContext = context.applicationContext
                first = if (fileName == null) PreferenceManager.getDefaultSharedPreferences(appContext)
                else appContext.getSharedPreferences(fileName, 0)
            }
        }
    }

    /**
     * The flag is ignored and both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) { this.kind = kind }

    /**
     * Kind 11 pairs the file store with a Json instance that ignores unknown keys, so stored files
     * carrying extra fields still decode in loadBusinessCard and loadFlyerContact.
     */
    constructor(store: JsonFileStore) {
        kind = 11
        first = store
        second = Json { ignoreUnknownKeys = true }
    }

    /**
     * Kind 13: the sql getter returns first, and bindTo reads second; a null array means there is
     * nothing to bind.
     */
    constructor(query: String, bindArgs: Array<Any?>?) {
        kind = 13
        first = query
        second = bindArgs
    }

    constructor(value: Any?, kind: Int, other: Any?) {
        this.kind = kind
        first = value
        second = other
    }

    /**
     * Unlike the three-argument constructor, this one puts value in second and other in first.
     */
    constructor(kind: Int, value: Any?, other: Any?, flag: Boolean) {
        this.kind = kind
        second = value
        first = other
    }

    /**
     * The observer is not kept; only the tag and the stored value are.
     */
    constructor(tag: String, value: StoredValue, observer: ValueObserver) {
        kind = 12
        second = tag
        first = value
    }

    /**
     * Kind 9: the grid is kept for isInBounds and countTransitions; building the RectangleDetector
     * may throw PointNotFoundException, as declared.
     */
    @Throws(PointNotFoundException::class)
    constructor(grid: BitGrid) {
        kind = 9
        first = grid
        second = RectangleDetector(grid)
    }

    /**
     * Kind 17: second is the host whose state the duration and settings accessors read; first is a
     * CallbackRelay wrapping this instance.
     */
    constructor(host: PlaybackHost) {
        kind = 17
        second = host
        first = CallbackRelay(9, this)
    }

    /**
     * Kind 15 creates two synchronized weak-key maps that completeAll and onComplete read. Kind 4
     * creates two SparseIntArrays, kind 21 one array plus CallbackDefaults.DEFAULT, and kind 7 the
     * record map and holder array used by the ItemHolder methods. Any other kind leaves both slots
     * null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                val weakFirst = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                first = weakFirst
                val weakSecond = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                second = weakSecond
            }
            4 -> {
                val firstArray = SparseIntArray()
                first = firstArray
                val secondArray = SparseIntArray()
                second = secondArray
            }
            21 -> {
                val defaults = CallbackDefaults.DEFAULT
                val array = SparseIntArray()
                first = array
                second = defaults
            }
            7 -> {
                val records = IndexedMap<ItemHolder, HolderRecord>()
                first = records
                val holders = LongKeyArray<ItemHolder>()
                second = holders
            }
            else -> {
                val unused = HashSet<Any>()
            }
        }
    }

    /**
     * Kind 6: a single ViewBounds is created once and reused by every findView and isInViewport
     * call, with its flags starting at zero.
     */
    constructor(callback: BoundsCallback) {
        kind = 6
        first = callback
        val bounds = ViewBounds()
        bounds.boundFlags = 0
        second = bounds
    }

    /**
     * Kind 8: onSuccess passes each result through this mapper before completing, and the identity
     * mapper forwards the result unchanged.
     */
    constructor(completer: FutureCompleter) {
        kind = 8
        val identity = FutureTransforms.IDENTITY
        first = completer
        second = identity
    }

    /**
     * Coefficients run from highest to lowest degree, and an empty array is rejected. Leading
     * zeros are stripped so the first entry is nonzero except for the zero polynomial: [0,0,3,5]
     * becomes [3,5], and [0,0,0] becomes [0]. When no stripping is needed, the caller's array is
     * stored as given.
     */
    constructor(field: ModulusField, coefficients: IntArray) {
        kind = 28
        if (coefficients.isEmpty()) throw IllegalArgumentException()
        first = field
        val length = coefficients.size
        if (length > 1 && coefficients[0] == 0) {
            // strip leading zero coefficients
            var firstNonZero = 1
            while (firstNonZero < length && coefficients[firstNonZero] == 0) firstNonZero++
            second = if (firstNonZero == length) intArrayOf(0) else coefficients.copyOfRange(firstNonZero, length)
        } else {
            second = coefficients
        }
    }

    /**
     * Computes the schoolbook convolution: each pair of coefficients i and j adds its field
     * product into slot i+j. For example, [1,2]·[1,3] gives three slots [1·1, 1·3+2·1, 2·3], which
     * is [1,5,6] before any field reduction. If either operand is zero, the field's zero is
     * returned, and operands from different fields throw.
     */
    fun multiply(other: Holder): Holder {
        val otherField = other.first as ModulusField
        val thisField = first as ModulusField
        if (thisField != otherField) throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        if (isZero() || other.isZero()) return thisField.zero
        val thisCoeffs = second as IntArray; val aLen = thisCoeffs.size
        val otherCoeffs = other.second as IntArray; val bLen = otherCoeffs.size
        val product = IntArray(aLen + bLen - 1)
        for (i in 0 until aLen) {
            val coeff = thisCoeffs[i]
            for (j in 0 until bLen) product[i + j] = thisField.add(product[i + j], thisField.multiply(coeff, otherCoeffs[j]))
        }
        return Holder(thisField, product)
    }

    /**
     * Must run on the main thread with a reader already stored in first. The result is the
     * reader's maximum image count minus its opened count, read under the reader's lock so it
     * cannot interleave with opens and closes that lock the same object; for example, a maximum of
     * 4 with 3 opened leaves 1.
     */
    fun availableImages(): Int {
        ThreadChecks.checkMainThread()
        Preconditions.checkState("The ImageReader is not initialized.", first as SafeImageReader? != null)
        val reader = first as SafeImageReader
        synchronized(reader.lock) {
            return reader.imageReader.getMaxImages() - reader.openedCount
        }
    }

    /**
     * Reuses the existing record for the key or takes one from the pool, stores the post info, and
     * sets bit 8, which removeFlags treats as POST.
     */
    fun setCallback(key: ItemHolder, callback: HolderInfo) {
        val map = first as IndexedMap<ItemHolder, HolderRecord>
        var info = map.get(key)
        if (info == null) { info = HolderRecord.obtain(); map.put(key, info) }
        info.postInfo = callback
        info.flags = info.flags or 8
    }

    /**
     * Writes straight into the host's shared state, which getDuration reads back.
     */
    fun setDuration(duration: Long) { (second as PlaybackHost).state.duration = duration }

    /**
     * Scans the holder array from the end and, at the first identical entry, marks the slot
     * DELETED and sets the garbage flag rather than shifting elements. It then removes the key's
     * record, clears it and returns it to the pool so later obtain calls can reuse it.
     */
    fun removeEntry(key: ItemHolder) {
        val list = second as LongKeyArray<ItemHolder>
        loop@ for (i in list.size() - 1 downTo 0) {
            if (key === list.valueAt(i)) {
                val values = list.values
                if (values[i] !== Markers.DELETED) { values[i] = Markers.DELETED; list.garbage = true }
                break@loop
            }
        }
        val info = (first as IndexedMap<ItemHolder, HolderRecord>).remove(key)
        if (info != null) {
            info.flags = 0
            info.preInfo = null
            info.postInfo = null
            HolderRecord.POOL.release(info)
        }
    }

    /**
     * Clears only the array in first; for kind 4, the array in second is left as it is.
     */
    fun clearAll() {
        (first as SparseIntArray).clear()
    }

    /**
     * Because leading zeros are stripped, this is the true degree, and the zero polynomial [0]
     * reports 0.
     */
    fun degree(): Int {
        return (second as IntArray).size - 1
    }

    /**
     * Copies both maps while holding each one's lock, then fires callbacks outside the locks, so a
     * callback that removes its own entry (as onComplete does) does not modify a map being
     * iterated. An entry is failed if failAll is set or its Boolean value is true; pending results
     * are forced to fail with the status, and completion sources receive a StatusException.
     */
    fun completeAll(failAll: Boolean, status: Status) {
        val pendingResults: HashMap<*, *>
        synchronized(first as Map<*, *>) { pendingResults = HashMap(first as Map<*, *>) }
        val completionSources: HashMap<*, *>
        synchronized(second as Map<*, *>) { completionSources = HashMap(second as Map<*, *>) }
        for (entry in pendingResults.entries) if (failAll || entry.value as Boolean) (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
        for (entry in completionSources.entries) if (failAll || entry.value as Boolean) (entry.key as CompletionSource).trySetException(StatusException(status))
    }

    /**
     * Kind 0 completes with null and checks that the set succeeded. Kind 8 maps the result, and
     * any throw from the mapper becomes the completer's exception. Kinds 1 and 25 ignore the
     * result and forward values stored at construction. Every other kind expects a LongPressTask,
     * rejects result code 3, releases the SurfaceTexture, and clears the renderer's detached
     * texture reference.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                Preconditions.checkState(null, (first as FutureCompleter).set(null))
            }
            8 -> {
                val completer = first as FutureCompleter
                try {
                    completer.set((second as Mapper).apply(result))
                } catch (e: Throwable) {
                    completer.setException(e)
                }
            }
            1 -> {
                (first as ValueConsumer).accept(LongPressTask(0, second as Surface))
            }
            25 -> {
                (first as FutureCompleter).set(second as SessionResult)
            }
            else -> {
                val surfaceResult = result as LongPressTask
                Preconditions.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", surfaceResult.resultCode != 3)
                DebugLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (first as SurfaceTexture).release()
                val callback = second as SurfaceTextureCallback
                val renderer = callback.owner as TextureViewRenderer
                if (renderer.detachedSurfaceTexture != null) { renderer.detachedSurfaceTexture = null }
            }
        }
    }

    /**
     * Kind 1 accepts only a RequestCancelledException and reports a LongPressTask with code 1.
     * Kinds 8 and 25 forward the error to the completer. Kind 0 cancels the future in second on
     * cancellation and otherwise still completes with null. Any other kind turns a failure into an
     * IllegalStateException.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            1 -> {
                Preconditions.checkState("Camera surface session should only fail with request cancellation. Instead failed due to:\n$e", e is RequestCancelledException)
                (first as ValueConsumer).accept(LongPressTask(1, second as Surface))
            }
            8, 25 -> {
                (first as FutureCompleter).setException(e)
            }
            0 -> {
                if (e is RequestCancelledException) {
                    Preconditions.checkState(null, (second as CancellableFuture).cancel(false))
                } else {
                    Preconditions.checkState(null, (first as FutureCompleter).set(null))
                }
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e)
        }
    }

    fun getDuration(): Long { return (second as PlaybackHost).state.duration }

    fun getSettings(): PlaybackSettings { return (second as PlaybackHost).state.settings }

    /**
     * Clears the requested bits and returns the matching info, preInfo for 4 and postInfo for 8.
     * For example, with flags 12, removing 4 returns preInfo and leaves 8, so the record stays;
     * removing 8 afterwards leaves 0, so the record is removed and recycled. It returns null if
     * the key is absent or none of the requested bits are set.
     */
    fun removeFlags(key: ItemHolder, flags: Int): HolderInfo? {
        val map = first as IndexedMap<ItemHolder, HolderRecord>
        val index = map.indexOfKey(key)
        if (index < 0) return null
        val info = map.valueAt(index)
        if (info != null && (info.flags and flags) != 0) {
            info.flags = info.flags and flags.inv()
            val ret = if (flags == 4) info.preInfo else if (flags == 8) info.postInfo else throw IllegalArgumentException("Must provide flag PRE or POST")
            if ((info.flags and (4 or 8)) == 0) {
                map.removeAt(index); info.flags = 0; info.preInfo = null; info.postInfo = null; HolderRecord.POOL.release(info)
            }
            return ret
        }
        return null
    }

    /**
     * Clears bit 1 only; a key with no record is ignored.
     */
    fun clearPendingFlag(key: ItemHolder) {
        val info = (first as IndexedMap<ItemHolder, HolderRecord>).get(key) ?: return
        info.flags = info.flags and 1.inv()
    }

    /**
     * Both outcomes are posted to the handler's thread: status 0 delivers the value through the
     * relay, and any other status is dispatched as an error.
     */
    fun onImageReady(result: LoadResult) {
        val status = result.status
        val handler = second as Handler
        val relay = first as CallbackRelay
        if (status == 0) {
            handler.post(CallbackRunnable(relay, 11, result.value))
        } else {
            handler.post(ErrorDispatch(status, 1, relay))
        }
    }

    /**
     * Positions are 1-based, as SQLite statements require, so element 0 binds at 1. Float widens
     * to double, Int, Short and Byte widen to long, and Boolean binds as 1 or 0; any other type,
     * such as a List, throws.
     */
    override fun bindTo(statement: StatementBinder) {
        val args = second as Array<Any?>? ?: return
        args.forEachIndexed { index, value ->
            val position = index + 1
            when (value) {
                null -> statement.bindNull(position)
                is ByteArray -> statement.bindBlob(value, position)
                is Double -> statement.bindDouble(value, position)
                is Float -> statement.bindDouble(value.toDouble(), position)
                is Long -> statement.bindLong(position, value)
                is Int -> statement.bindLong(position, value.toLong())
                is Short -> statement.bindLong(position, value.toLong())
                is Byte -> statement.bindLong(position, value.toLong())
                is String -> statement.bindString(position, value)
                is Boolean -> statement.bindLong(position, if (value) 1L else 0L)
                else -> throw IllegalArgumentException("Cannot bind $value at index $position Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
            }
        }
    }

    /**
     * Records entries as "name=value" in order; the kind 20 toString joins them.
     */
    fun appendPair(value: Any?, name: String) {
        (first as ArrayList<String>).add("$name=$value")
    }

    /**
     * Throws when availableImages reports zero, so a caller must close an image before acquiring
     * the next one.
     */
    fun checkAcquireLimit() {
        ThreadChecks.checkMainThread()
        Preconditions.checkState("Too many acquire images. Close image to be able to process next.", availableImages() > 0)
    }

    /**
     * second is the owning instance, and its second map is the one completeAll reads for
     * completion sources; removing this source there keeps completeAll from failing a task that
     * has already completed.
     */
    override fun onComplete(task: Task<*>) {
        ((second as Holder).second as MutableMap<Any?, Any?>).remove(first as CompletionSource)
    }

    /**
     * Kind 18 forwards to the tracked channel's delegate, and other kinds forward to the tracked
     * channel itself; the other channel members below follow the same split.
     */
    override val availableForRead: Int
        get() = when (kind) {
            18 -> (second as TrackedReadChannel).delegate.availableForRead
            else -> (second as TrackedReadChannel).availableForRead
        }

    override val closedCause: Throwable?
        get() = when (kind) {
            18 -> (second as TrackedReadChannel).delegate.closedCause
            else -> (second as TrackedReadChannel).closedCause
        }

    /**
     * Valid only for kind 13, where first holds the query text.
     */
    override val sql: String
        get() = first as String

    override val isClosedForRead: Boolean
        get() = when (kind) {
            18 -> (second as TrackedReadChannel).delegate.isClosedForRead
            else -> (second as TrackedReadChannel).isClosedForRead
        }

    override val isClosedForWrite: Boolean
        get() = when (kind) {
            18 -> (second as TrackedReadChannel).delegate.isClosedForWrite
            else -> (second as TrackedReadChannel).isClosedForWrite
        }

    override fun cancel(cause: Throwable?): Boolean {
        return when (kind) {
            18 -> (second as TrackedReadChannel).delegate.cancel(cause)
            else -> (second as TrackedReadChannel).cancel(cause)
        }
    }

    /**
     * x must lie in [0, width-1] and y in (0, height-1], so a point on row 0 is rejected while
     * column 0 is accepted.
     */
    fun isInBounds(point: GridPoint): Boolean {
        val x = point.x
        if (x >= 0.0f) {
            val grid = first as BitGrid
            if (x <= grid.width - 1) {
                val y = point.y
                if (y > 0.0f && y <= grid.height - 1) return true
            }
        }
        return false
    }

    /**
     * Clamps the end row to the grid, then walks the line with Bresenham steps and counts every
     * change of pixel colour. Along a row with pixels B W W B from x=0 to x=4, the samples B, W,
     * W, B give 2 transitions. The end column itself is never sampled, and the walk stops early if
     * y would move past the end row.
     */
    fun countTransitions(from: GridPoint, to: GridPoint): Int {
        var thisX = from.x.toInt()
        var thisY = from.y.toInt()
        var otherX = to.x.toInt()
        val grid = first as BitGrid
        var otherY = min(grid.height - 1, to.y.toInt())
        val steep = abs(otherY - thisY) > abs(otherX - thisX)
        // For steep lines, x and y are swapped so the loop always advances along the longer axis;
        // the grid reads swap them back.
        if (steep) {
            var swap = thisX; thisX = thisY; thisY = swap
            swap = otherX; otherX = otherY; otherY = swap
        }
        // standard Bresenham step
        val dx = abs(otherX - thisX)
        val dy = abs(otherY - thisY)
        var error = -dx / 2
        val ystep = if (thisY < otherY) 1 else -1
        val xstep = if (thisX < otherX) 1 else -1
        var transitions = 0
        // Starting from the colour of the first pixel means that pixel never counts as a
        // transition.
        var inBlack = grid.get(if (steep) thisY else thisX, if (steep) thisX else thisY)
        var x = thisX
        var y = thisY
        while (x != otherX) {
            val isBlack = grid.get(if (steep) y else x, if (steep) x else y)
            if (isBlack != inBlack) { transitions++; inBlack = isBlack }
            error += dy
            if (error > 0) { if (y == otherY) break; y += ystep; error -= dx }
            x += xstep
        }
        return transitions
    }

    /**
     * Only the zero polynomial can have a leading zero, because the constructor strips leading
     * zeros.
     */
    fun isZero(): Boolean {
        return (second as IntArray)[0] == 0
    }

    /**
     * Evaluation at 0 returns the constant term, and at 1 it returns the field sum of all
     * coefficients; other points use Horner's rule. With no reduction taking effect, [2,3,5] at 4
     * gives ((2·4)+3)·4+5 = 49.
     */
    fun evaluateAt(point: Int): Int {
        val field = first as ModulusField
        val coeffs = second as IntArray
        if (point == 0) return coefficient(0)
        if (point == 1) { var sum = 0; for (c in coeffs) sum = field.add(sum, c); return sum }
        var result = coeffs[0]
        for (i in 1 until coeffs.size) result = field.add(field.multiply(point, result), coeffs[i])
        return result
    }

    /**
     * Negates each coefficient as (929 - c) % 929, so 5 becomes 924 and 0 stays 0, then adds the
     * result. Subtracting zero returns this same instance.
     */
    fun subtract(other: Holder): Holder {
        val otherField = other.first as ModulusField
        if (first as ModulusField != otherField) throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        if (other.isZero()) return this@Holder
        val coeffs = other.second as IntArray
        val n = coeffs.size
        val negated = IntArray(n)
        for (i in 0 until n) {
            // additive inverse modulo 929
            negated[i] = (929 - coeffs[i]) % 929
        }
        return add2(Holder(other.first as ModulusField, negated))
    }

    /**
     * Aligns the constant terms by right-aligning both arrays, copies the longer array's extra
     * high-degree prefix, and adds the overlapping part. For example, [1,2,3] + [4,5] gives [1,
     * 2+4, 3+5]. If the leading terms cancel, the constructor strips the resulting zeros.
     */
    fun add2(other: Holder): Holder {
        val otherField = other.first as ModulusField
        val thisField = first as ModulusField
        if (thisField != otherField) throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        if (isZero()) return other
        if (other.isZero()) return this@Holder
        var larger = second as IntArray
        var smaller = other.second as IntArray
        if (larger.size <= smaller.size) { val swap = larger; larger = smaller; smaller = swap }
        val result = IntArray(larger.size)
        val diff = larger.size - smaller.size
        System.arraycopy(larger, 0, result, 0, diff)
        for (i in diff until larger.size) result[i] = thisField.add(smaller[i - diff], larger[i])
        return Holder(thisField, result)
    }

    /**
     * Kind 28 prints terms from highest degree down, skips zero terms and leaves out a coefficient
     * of 1 except on the constant, so [3,0,1,5] prints "3x^3 + x + 5". Kind 20 prints the target's
     * simple class name followed by the appended pairs in braces. Kind 26 prints one table row per
     * slot, using childEnd|childStart or blanks for an empty slot.
     */
    override fun toString(): String {
        return when (kind) {
            28 -> {
                val sb = StringBuilder(degree() * 8)
                for (deg in degree() downTo 0) {
                    var coeff = coefficient(deg)
                    if (coeff != 0) {
                        if (coeff < 0) { sb.append(" - "); coeff = -coeff }
                        else if (sb.isNotEmpty()) sb.append(" + ")
                        if (deg == 0 || coeff != 1) sb.append(coeff)
                        if (deg != 0) if (deg == 1) sb.append('x') else sb.append("x^").append(deg)
                    }
                }
                sb.toString()
            }
            20 -> {
                val sb = StringBuilder(100)
                sb.append(second!!.javaClass.simpleName); sb.append('{')
                val list = first as ArrayList<String>
                for (j in list.indices) { sb.append(list[j]); if (j < list.size - 1) sb.append(", ") }
                sb.append('}'); sb.toString()
            }
            29 -> "Bounds{lower=${first} upper=${second}}"
            26 -> {
                val f = Formatter()
                try {
                    val arr = second as Array<ViewBounds?>
                    var row = 0
                    for (item in arr) {
                        if (item == null) {
                            f.format("%3d:    |   %n", row)
                            row++
                        } else {
                            f.format("%3d: %3d|%3d%n", row, item.childEnd, item.childStart)
                            row++
                        }
                    }
                    f.toString()
                } finally { f.close() }
            }
            else -> super.toString()
        }
    }

    /**
     * Degree counts from the end of the array, so for [3,5], coefficient(0) is 5 and
     * coefficient(1) is 3.
     */
    fun coefficient(degree: Int): Int { val arr = second as IntArray; return arr[arr.size - 1 - degree] }

    /**
     * A scalar of 0 returns the field's zero, and a scalar of 1 returns this same instance rather
     * than a copy.
     */
    fun multiply(scalar: Int): Holder {
        val field = first as ModulusField
        if (scalar == 0) return field.zero
        if (scalar == 1) return this@Holder
        val arr = second as IntArray; val n = arr.size
        val result = IntArray(n)
        for (i in 0 until n) result[i] = field.multiply(arr[i], scalar)
        return Holder(field, result)
    }

    /**
     * Shifts the entries from start right by count and fills the gap with -1, and entries pushed
     * past the end are lost. For example, [a,b,c,d,e] with start 1 and count 2 becomes
     * [a,-1,-1,b,c]. Span items at or after start move up by count.
     */
    fun removeRange(start: Int, count: Int) {
        val data = first as IntArray? ?: return
        if (start >= data.size) return
        ensureCapacity(start + count)
        val f = (first as IntArray)
        System.arraycopy(f, start, f, start + count, f.size - start - count)
        Arrays.fill(first as IntArray, start, start + count, -1)
        (second as MutableList<SpanItem>?)?.let { list -> for (k in list.size - 1 downTo 0) { val item = list[k]; if (item.position >= start) item.position += count } }
    }

    /**
     * Shifts the entries after the range left over it and fills the last count slots with -1. Span
     * items inside [start, start+count) are removed, and later ones move down by count.
     */
    fun deleteRange(start: Int, count: Int) {
        val data = first as IntArray? ?: return
        if (start >= data.size) return
        val end = start + count
        ensureCapacity(end)
        val f = (first as IntArray)
        System.arraycopy(f, end, f, start, f.size - start - count)
        val fNew = (first as IntArray); Arrays.fill(fNew, fNew.size - count, fNew.size, -1)
        (second as MutableList<SpanItem>?)?.let { list -> for (k in list.size - 1 downTo 0) { val item = list[k]; val pos = item.position; if (pos >= start) { if (pos < end) list.removeAt(k) else item.position = pos - count } } }
    }

    // clears positions from [position] up to the next span item (or the end) and returns where clearing stopped
    fun invalidateAfter(position: Int): Int {
        val data = first as IntArray? ?: return -1
        if (position >= data.size) return -1
        val spanItems = second as MutableList<SpanItem>?
        var endPosition = -1
        if (spanItems != null) {
            // An item sitting exactly on the position is dropped first, so the next search finds
            // the item after it.
            var exact: SpanItem? = null
            for (i in spanItems.size - 1 downTo 0) {
                val item = spanItems[i]
                if (item.position == position) { exact = item; break }
            }
            if (exact != null) spanItems.remove(exact)
            var next = -1
            for (i in 0 until spanItems.size) {
                if (spanItems[i].position >= position) { next = i; break }
            }
            if (next != -1) {
                val item = spanItems[next]
                spanItems.removeAt(next)
                endPosition = item.position
            }
        }
        // With no later span item, the array is cleared from the position to the end and its full
        // size is returned.
        if (endPosition == -1) {
            val current = first as IntArray
            Arrays.fill(current, position, current.size, -1)
            return (first as IntArray).size
        }
        val current = first as IntArray
        // The end is inclusive of the next item's position and clamped to the array size. For
        // example, with items at 3 and 7 and position 3, the item at 3 is dropped, the item at 7
        // ends the range, slots 3 to 7 are cleared and 8 is returned.
        endPosition = min(endPosition + 1, current.size)
        Arrays.fill(current, position, endPosition, -1)
        return endPosition
    }

    constructor(query: String) : this(query, null)

    /**
     * Kind 10: readInterfaceLanguage reads this DataStore key from the context's data store.
     */
    constructor(context: Context) {
        kind = 10
        first = context
        second = stringPreferencesKey("interface_language")
    }

    /**
     * A missing array is created with max(size,10)+1 slots, all set to -1. An existing array
     * doubles until it is larger than size, so an array of 10 with size 10 grows to 20, and the
     * new slots are set to -1 so they read as empty.
     */
    fun ensureCapacity(size: Int) {
        val current = first as IntArray?
        if (current == null) {
            val newArr = IntArray(max(size, 10) + 1)
            first = newArr
            Arrays.fill(newArr, -1)
        } else if (size >= current.size) {
            val oldSize = current.size
            var newSize = oldSize
            while (newSize <= size) newSize *= 2
            val newArr = IntArray(newSize)
            System.arraycopy(current, 0, newArr, 0, oldSize)
            first = newArr
            Arrays.fill(newArr, oldSize, newArr.size, -1)
        }
    }

    /**
     * The parameter named first shadows the property, which is why the callback is read through
     * this.first. The walk runs from index toward first, exclusive, one step at a time. It returns
     * the first view matching preferredFlags at once; otherwise it returns the last view matching
     * acceptableFlags, or null. Every call overwrites the shared ViewBounds.
     */
    fun findView(index: Int, first: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = this.first as BoundsCallback
        val hasFlags = callback.getParentStart()
        val anotherFlags = callback.getParentEnd()
        val span = if (first > index) 1 else -1
        var highlight: View? = null
        var i = index
        while (i != first) {
            val v = callback.getChildAt(i)
            val fixedPos = callback.getChildStart(v)
            val trueFlags = callback.getChildEnd(v)
            val bounds = second as ViewBounds
            bounds.parentStart = hasFlags
            bounds.parentEnd = anotherFlags
            bounds.childStart = fixedPos
            bounds.childEnd = trueFlags
            if (preferredFlags != 0) {
                bounds.boundFlags = preferredFlags
                if (bounds.boundsMatch()) return v
            }
            if (acceptableFlags != 0) {
                bounds.boundFlags = acceptableFlags
                if (bounds.boundsMatch()) {
                    highlight = v
                }
            }
            i += span
        }
        return highlight
    }

    /**
     * Fills the shared ViewBounds with the parent and child edges and tests them against one fixed
     * flag set.
     */
    fun isInViewport(v: View): Boolean {
        val callback = this.first as BoundsCallback
        val hasFlags = callback.getParentStart()
        val anotherFlags = callback.getParentEnd()
        val fixedPos = callback.getChildStart(v)
        val trueFlags = callback.getChildEnd(v)
        val bounds = second as ViewBounds
        bounds.parentStart = hasFlags
        bounds.parentEnd = anotherFlags
        bounds.childStart = fixedPos
        bounds.childEnd = trueFlags
        bounds.boundFlags = 24579
        return bounds.boundsMatch()
    }

    /**
     * The position must map into the array, otherwise the first read throws. It checks the exact
     * slot, then alternates one below and one above up to four slots away, lower first. For
     * example, if slots 5 and 4 are empty and slot 6 is set, slot 6 is returned.
     */
    fun findNearest(i: Int): ViewBounds? {
        val idx = toIndex(i)
        val arr = second as Array<ViewBounds?>
        arr[idx]?.let { return it }
        for (delta in 1..4) {
            if (idx - delta >= 0) arr[idx - delta]?.let { return it }
            if (idx + delta < arr.size) arr[idx + delta]?.let { return it }
        }
        return null
    }

    /**
     * Converts a row to an array slot by subtracting the box's minY, so minY maps to slot 0.
     */
    fun toIndex(sectionPosition: Int): Int {
        return sectionPosition - (first as BoundingBox).minY
    }

    /**
     * Keeps its own copy of the box and allocates one slot per row, inclusive, so minY 2 and maxY
     * 5 give 4 slots.
     */
    constructor(box: BoundingBox) {
        kind = 26
        first = BoundingBox(box)
        second = arrayOfNulls<ViewBounds>(box.maxY - box.minY + 1)
    }

    /**
     * Kind 20: the target's simple class name heads toString, and appendPair fills the list.
     */
    constructor(target: Any) {
        kind = 20
        NullChecks.checkNotNull(target)
        second = target
        first = ArrayList<String>()
    }

    companion object {
        @JvmStatic
        fun interpolatePoint(start: GridPoint, end: GridPoint, index: Int): GridPoint {
            // Divides the span by index+1, so index 0 returns end and index 1 the midpoint; for
            // example, (0,0) to (10,4) with index 1 gives (5,2).
            val x = start.x + (end.x - start.x) / (index + 1).toFloat()
            val y = start.y + (end.y - start.y) / (index + 1).toFloat()
            return GridPoint(x, y)
        }

        @JvmStatic
        fun countRows(size: Int, segmentSize: Int): Int {
            var nRows = 0
            var pRows = 0
            for (i in 0 until size) {
                pRows++
                if (pRows == segmentSize) {
                    nRows++
                    pRows = 0
                } else if (pRows > segmentSize) {
                    nRows++
                    pRows = 1
                }
            }
            return if (pRows + 1 > segmentSize) nRows + 1 else nRows
        }

        @JvmStatic
        fun nudgePoint(point: GridPoint, offX: Float, offY: Float): GridPoint {
            // Moves the point one unit away from (offX, offY) on each axis; for example, (3,5)
            // with offset (4,4) becomes (2,6).
            val newX = if (point.x < offX) point.x - 1f else point.x + 1f
            val newY = if (point.y < offY) point.y - 1f else point.y + 1f
            return GridPoint(newX, newY)
        }
    }

    /**
     * A result of -1 marks end of stream. Kind 18 then logs the formatted total byte count under
     * the tag in first, and other kinds complete the deferred in first with that text. The byte
     * count is returned unchanged either way.
     */
    override suspend fun read(sink: Sink, byteCount: Long): Long {
        return when (kind) {
            18 -> {
                val r = (second as TrackedReadChannel).read(sink, byteCount)
                if (r == -1L) ReadLogger.logEnd(first as String, SizeFormat.format((second as TrackedReadChannel).stats.totalBytes()))
                r
            }
            else -> {
                val r = (second as TrackedReadChannel).read(sink, byteCount)
                if (r == -1L) {
                    val deferred = first as CompletableDeferred<String>
                    deferred.complete(SizeFormat.format((second as TrackedReadChannel).stats.totalBytes()))
                }
                r
            }
        }
    }

    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeysetBytes(): ByteArray {
        val tag = second as String
        try {
            val string = (first as SharedPreferences).getString(tag, null)
                ?: throw FileNotFoundException("can't read keyset; the pref value $tag does not exist")
            return HexCodec.decode(string)
        } catch (e: ClassCastException) {
            throw CharConversionException("can't read keyset; the pref value $tag is not a valid hex string")
        } catch (e: IllegalArgumentException) {
            throw CharConversionException("can't read keyset; the pref value $tag is not a valid hex string")
        }
    }

    /**
     * Takes only the first emission of the store's data flow, and treats a missing or blank value
     * as null.
     */
    suspend fun readInterfaceLanguage(): String? {
        val data = (first as Context).dataStore.data
        val preferences = data.first()
        val value = preferences[second as Preferences.Key<String>]
        return if (value == null || value.isBlank()) null else value
    }

    /** The load app.crm.ContinuationW is the frame of; that it is readInterfaceLanguage is a guess. */
    suspend fun loadName(): String? = readInterfaceLanguage()

    /**
     * Reads the file on the IO dispatcher. A missing file or any decoding failure falls back to a
     * card with empty fields, so this never throws for bad content.
     */
    suspend fun loadBusinessCard(): BusinessCard {
        val store = first as JsonFileStore
        val json = withContext(Dispatchers.IO) { store.readText("crm-business-card.json") }
        if (json != null) {
            val card = runCatching { (second as Json).decodeFromString(BusinessCard.serializer(), json) }.getOrNull()
            if (card != null) return card
        }
        return BusinessCard("", "", "", "", "", "", emptyList())
    }

    /**
     * Uses the same fallback as loadBusinessCard: a missing or undecodable file yields a contact
     * with empty fields.
     */
    suspend fun loadFlyerContact(): FlyerContact {
        val store = first as JsonFileStore
        val json = withContext(Dispatchers.IO) { store.readText("crm-flyer-contact.json") }
        if (json != null) {
            val contact = runCatching { (second as Json).decodeFromString(FlyerContact.serializer(), json) }.getOrNull()
            if (contact != null) return contact
        }
        return FlyerContact("", "", "", "")
    }
}
