package app.cancellation

/** Thrown by a job that stops because it was cancelled. */
class CancelledException(message: String? = null) : RuntimeException(message)
