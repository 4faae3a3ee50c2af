package E3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines.flow's merged suspend lambdas; kind 1 is the transform of
 * `mapLatest(transform)`: it emits what [transform] makes of each value. It is handed back as the
 * suspend function of collector and value it compiles to.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun e_2(transform: Function2<*, *, *>, completion: Continuation<*>?, kind: Int): Function3<Any?, Any?, Any?, Any?> {
    val map = transform as suspend (Any?) -> Any?
    val emitMapped: suspend FlowCollector<Any?>.(Any?) -> Unit = { value -> emit(map(value)) }
    return emitMapped as Function3<Any?, Any?, Any?, Any?>
}
