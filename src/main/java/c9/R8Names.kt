@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "ClassName", "unused", "UNCHECKED_CAST")

package c9

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/*
 * R8 names of package c9: the standard library's private wrapper continuations (IntrinsicsJvm:
 * createCoroutineFromSuspendFunction b_2/c_2, createSimpleCoroutineForSuspendFunction d_2/e_2).
 */

/** The first resume runs [block] on [receiver]; the second hands its result on. */
private fun <R, T> step(owner: Continuation<Any?>, label: Int, result: Result<Any?>, block: suspend R.() -> T, receiver: R): Any? =
    when (label) {
        0 -> { result.getOrThrow(); (block as (R, Continuation<Any?>) -> Any?).invoke(receiver, owner) }
        1 -> result.getOrThrow()
        else -> error("This coroutine had already completed")
    }

/** A suspend function's coroutine for a completion with the empty context. */
class b_2<R, T>(private val block: suspend R.() -> T, private val receiver: R, completion: Continuation<T>) :
    RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? = step(this, label++, result, block, receiver)
}

/** A suspend function's coroutine for a completion with its own [context]. */
class c_2<R, T>(completion: Continuation<T>, context: CoroutineContext, private val block: suspend R.() -> T, private val receiver: R) :
    ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? = step(this, label++, result, block, receiver)
}

/** A continuation passing each result on to [completion] (empty context). */
class d_2(completion: Continuation<*>) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** A continuation passing each result on to [completion] in [context]. */
class e_2(completion: Continuation<*>, context: CoroutineContext) : ContinuationImpl(completion as Continuation<Any?>, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
