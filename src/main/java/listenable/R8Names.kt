package listenable

/** Guava's `ListenableFuture`. */
typealias CancellableFuture = com.google.common.util.concurrent.ListenableFuture<*>
