package app.worker

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One background job: [work] runs once, [invoked] and [cancelled] tell its state, and
 * [postResult] hands the result to [onResult] on the main thread.
 */
class WorkerTask(@JvmField val work: Work, private val onResult: (Any?) -> Unit) {
    @JvmField
    val invoked = AtomicBoolean()

    @JvmField
    val cancelled = AtomicBoolean()

    fun postResult(result: Any?) {
        Handler(Looper.getMainLooper()).post { onResult(result) }
    }

    /** The job body. */
    fun interface Work {
        fun execute()
    }
}
