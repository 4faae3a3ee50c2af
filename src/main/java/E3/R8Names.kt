package E3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines.flow's merged suspend lambdas; kind 1 is the transform of
 * `mapLatest(transform)`: it emits what [transform] makes of each value.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun e_2(transform: Function2<*, *, *>, completion: Continuation<*>?, kind: Int): suspend FlowCollector<Any?>.(Any?) -> Unit {
    val map = transform as suspend (Any?) -> Any?
    return { value -> emit(map(value)) }
}
