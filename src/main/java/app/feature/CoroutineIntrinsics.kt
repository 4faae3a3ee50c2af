@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.feature

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Creates a coroutine for this suspending function without intercepting it. Continuation
 * implementations create it themselves; any other function gets a wrapping continuation.
 */
fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> {
    // Such functions build their coroutine themselves via create, with no wrapper.
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val context = completion.context
    // The empty context is checked by identity; only the other branch hands the context to the
    // wrapper.
    return if (context === EmptyCoroutineContext) {
        c9.b_2(this, receiver, completion)
    } else {
        c9.c_2(completion, context, this, receiver)
    }
}

/** The intercepted form of this continuation, or the continuation itself when there is none. */
@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this

/**
 * Invokes this suspending function with [receiver] on a wrapper of [completion] and returns
 * its result, which may be the suspension marker.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>): Any? {
    val context = completion.context
    val continuation: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        c9.d_2(completion)
    } else {
        c9.e_2(completion, context)
    }
    // A suspend function with receiver is invocable as (R, Continuation<T>) -> Any?; the result is
    // either a T or the suspension marker.
    return (this as (R, Continuation<T>) -> Any?).invoke(receiver, continuation as Continuation<T>)
}
