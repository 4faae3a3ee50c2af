package app.coroutine.delay

/** kotlinx.coroutines' delay, for the Java files. */
object DelayUtils {
    @JvmStatic
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
