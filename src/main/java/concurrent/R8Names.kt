package concurrent

/** concurrent-futures' completer of a callback-built future. */
typealias FutureCompleter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
