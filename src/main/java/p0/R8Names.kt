@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName", "unused")

package p0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.collection.MutableScatterSet
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * R8 names of package p0: the Compose runtime (androidx.compose.runtime). The recovered files
 * call the composer the way compiled code does; these names lead them to the real runtime.
 */

/** The composer (ComposerImpl merged into its interface). */
typealias q_2 = Composer

/** The applier a node-emitting group checks for. */
typealias e_2 = Applier<*>

/** A snapshot mutable state. */
typealias W_2<T> = MutableState<T>

/**
 * The untyped forms a file names or casts to (`p0.W_2` with no type argument), which a generic alias
 * can't give; such a file imports `p0.Raw as p0`.
 */
object Raw {
    typealias W_2 = MutableState<Any?>
    typealias P0_2 = State<Any?>
    typealias b0_2 = MutableIntState
    typealias w0_2 = SkippableUpdater<Any?>
    val d_2 get() = p0.d_2
    val m_2 get() = p0.m_2
}

/** A snapshot mutable state, under its other R8 name. */
typealias W<T> = MutableState<T>

/** A read-only state. */
typealias P0_2 = State<Any?>

/** A snapshot mutable Int state. */
typealias b0_2 = MutableIntState

/** A snapshot mutation policy. */
typealias F0_2 = SnapshotMutationPolicy<Any?>

/** The composition locals in scope at a group. */
typealias h0_2 = CompositionLocalMap

/** The recomposer and its run state. */
typealias r0_2 = Recomposer
typealias m0_2 = Recomposer.State

/** The updater handed to a layout's skippable modifier block. */
typealias w0_2 = SkippableUpdater<Any?>

/** `skipping`: true when the group may be skipped. */
fun Composer.G(): Boolean = skipping

/** `skipToGroupEnd()`. */
fun Composer.V() = skipToGroupEnd()

/** `startReplaceableGroup(key)`. */
fun Composer.b0(key: Int) = startReplaceableGroup(key)

/** `startReplaceGroup(key)`. */
fun Composer.a0(key: Int) = startReplaceGroup(key)

/** The composer's `end(isNode)`: closes a node, or a replace group. */
fun Composer.r(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** `startReusableNode()`. */
fun Composer.e0() = startReusableNode()

/** `createNode(factory)`. */
fun <T> Composer.m(factory: () -> T) = createNode(factory)

/** `useNode()`. */
fun Composer.n0() = useNode()

/** `rememberedValue()`. */
fun Composer.Q(): Any? = rememberedValue()

/** `updateRememberedValue(value)`. */
fun Composer.k0(value: Any?) = updateRememberedValue(value)

/** `changed(value)`. */
fun Composer.g(value: Any?): Boolean = changed(value)

/** `changed(value)` for an Int. */
fun Composer.e(value: Int): Boolean = changed(value)

/** `consume(local)`. */
fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)

/** `currentCompositionLocalMap`. */
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap

/** `inserting`. */
val Composer.O: Boolean get() = inserting

/** `compoundKeyHash`. */
val Composer.P: Int get() = compoundKeyHash

/** `applier`. */
val Composer.a: Applier<*> get() = applier

/** `policy` of a snapshot mutable state. */
fun MutableState<*>.a(): SnapshotMutationPolicy<*> = (this as SnapshotMutableState<*>).policy

/** `intValue`. */
fun IntState.d(): Int = intValue

/** `intValue = value`. */
fun MutableIntState.e(value: Int) {
    intValue = value
}

/** The recomposer's private `stateLock`. */
val Recomposer.b: Any get() = recomposerField("stateLock")

/** The recomposer's private `snapshotInvalidations`. */
@Suppress("UNCHECKED_CAST")
val Recomposer.g: MutableScatterSet<Any> get() = recomposerField("snapshotInvalidations")

/** The recomposer's private `_state`. */
@Suppress("UNCHECKED_CAST")
val Recomposer.r: MutableStateFlow<Recomposer.State> get() = recomposerField("_state")

/** The recomposer's private `deriveStateLocked()`: the work continuation to resume, if any. */
@Suppress("UNCHECKED_CAST")
fun Recomposer.u(): CancellableContinuation<Unit>? =
    Recomposer::class.java.getDeclaredMethod("deriveStateLocked").let {
        it.isAccessible = true
        it.invoke(this) as CancellableContinuation<Unit>?
    }

@Suppress("UNCHECKED_CAST")
private fun <T> Recomposer.recomposerField(name: String): T =
    Recomposer::class.java.getDeclaredField(name).let {
        it.isAccessible = true
        it.get(this) as T
    }

/** `MutableScatterSet.add(element)`. */
@Suppress("UNCHECKED_CAST")
fun <E> MutableScatterSet<E>.a(element: Any?): Boolean = add(element as E)

/** Top-level runtime functions (ComposerKt, Updater, effects, snapshot state). */
object d_2 {
    /** `updateChangedFlags(flags)`: a restart passes Same on as Different, keeping Static. */
    @JvmStatic
    fun Z(flags: Int): Int {
        val lowBits = flags and 0x12492492
        val highBits = flags and 0x24924924
        return (flags and -0x36db6db7) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** `invalidApplier()`. */
    @JvmStatic
    fun J(): Unit = error("Invalid applier")

    /** `composeRuntimeError(message)`. */
    @JvmStatic
    fun z(message: String): Nothing = throw IllegalStateException(
        "Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API " +
            "($message). Please report to Google or use https://goo.gle/compose-feedback",
    )

    /** `Updater.set(value, block)`: writes the value to the node when inserting or changed. */
    @JvmStatic
    fun <T, V> V(value: V, block: (T, V) -> Unit, composer: Composer) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /** `mutableStateOf(value, policy)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> O(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** `DisposableEffect(key1, effect)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(key1: Any?, effect: Function1<*, *>, composer: Composer) =
        invokeComposable(composer) {
            DisposableEffect(key1, effect as DisposableEffectScope.() -> DisposableEffectResult)
        }

    /** `LaunchedEffect(key1, key2, block)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        invokeComposable(composer) {
            LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit)
        }
}

/** `Composer.Empty`, the marker of a slot nothing was remembered in. */
object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}

/** The structural equality policy. */
object Q_2 {
    @JvmField
    val L: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/**
 * Runs [content] in the caller's composition through the given composer, as compiled code calls
 * a composable function.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, content: @androidx.compose.runtime.Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Runs [content] through the given composer, as [invokeComposable], and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <T> composableValue(composer: Composer, content: @androidx.compose.runtime.Composable () -> T): T {
    var result: Any? = null
    invokeComposable(composer) { result = content() }
    return result as T
}
