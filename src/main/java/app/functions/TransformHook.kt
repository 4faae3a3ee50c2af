package app.functions

/** Combines the latest values of three flows. */
fun interface TransformHook {
    suspend fun invoke(first: Any?, second: Any?, third: Any?): Any?
}
