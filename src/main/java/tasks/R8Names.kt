package tasks

import com.google.android.gms.tasks.Task

/** Play services' `TaskCompletionSource`. */
typealias CompletionSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>

/** Told when a task completes. */
interface CompletionListener {
    fun onComplete(task: Task<*>)
}
