package app.functions

/** Combines the latest values of two flows. */
fun interface PostRequestHook {
    suspend fun invoke(first: Any?, second: Any?): Any?
}
