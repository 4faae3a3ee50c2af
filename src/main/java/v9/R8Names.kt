@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package v9

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/* R8 names of package v9: kotlinx.coroutines. */

/** A coroutine scope. */
typealias w_2 = CoroutineScope

/** A cancellable continuation. */
typealias f_2 = CancellableContinuation<Unit>

/** `resumeWith(value)`: resumes with a successful result holding [value]. */
fun CancellableContinuation<Unit>.resumeWith(value: Unit) = resumeWith(Result.success(value))

/** A job. */
typealias a0 = Job
typealias a0_2 = Job

/** `cancel(cause)`. */
fun Job.h(cause: CancellationException?) = cancel(cause)

/** Top-level coroutine builders and helpers. */
object z {
    /** `launch(context, start, block)`; a `$default` bit leaves that argument's default. */
    @JvmStatic
    fun x(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>,
        defaults: Int,
    ): Job = scope.launch(
        if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block as suspend CoroutineScope.() -> Unit,
    )

    /** `delay(timeMillis)`. */
    @JvmStatic
    suspend fun j(timeMillis: Long) = delay(timeMillis)

    /** `SupervisorJob()`. */
    @JvmStatic
    fun c(): CoroutineContext = SupervisorJob()
}
