package loading

/** A load's outcome: [status] 0 with its [value], or a failure code. */
class LoadResult(val status: Int, val value: Any?)
