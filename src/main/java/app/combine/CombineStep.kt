package app.combine

import app.functions.PostRequestHook
import app.functions.TransformHook
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** combine's transform: emits [hook] of the latest values of 2 (a PostRequestHook) or 3 flows (a TransformHook). */
class CombineStep(completion: Continuation<*>?, private val hook: Any, private val arity: Int) {
    suspend fun emit(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(
            if (arity == 2) (hook as PostRequestHook).invoke(values[0], values[1])
            else (hook as TransformHook).invoke(values[0], values[1], values[2]),
        )
    }
}
