package app.errors

/** A background job failed while processing its input. */
class ProcessingException(message: String?, cause: Throwable? = null) : Exception(message, cause)
