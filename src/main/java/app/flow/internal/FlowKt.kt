package app.flow.internal

import app.combine.CombineStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx's combine as compiled code calls it (continuation first). */
object FlowKt {
    /** Runs [step] on the latest values of all [flows] each time one emits, into [collector]. */
    @JvmStatic
    fun combineInternal(continuation: Continuation<Unit>, step: CombineStep, collector: FlowCollector<Any?>, flows: Array<Flow<Any?>>): Any? =
        suspend {
            combineTransform<Any?, Any?>(flows.asList()) { values -> step.emit(this, values) }.collect(collector)
        }.startCoroutineUninterceptedOrReturn(continuation)
}
