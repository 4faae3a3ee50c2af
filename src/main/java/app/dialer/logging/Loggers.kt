package app.dialer.logging

import android.util.Log
import kotlin.coroutines.CoroutineContext

/** The logger named [name] for work in [context]. */
fun loggerFor(context: CoroutineContext, name: String) = NamedLogger(name)

/** Writes to the Android log under its name. */
class NamedLogger(private val name: String) {
    fun warn(error: Throwable?, message: () -> String) {
        Log.w(name, message(), error)
    }
}
