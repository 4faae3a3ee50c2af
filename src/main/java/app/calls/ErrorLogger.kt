package app.calls

import kotlinx.coroutines.flow.MutableStateFlow

/** The last call error, shared across the app; null when there is none. */
object ErrorLogger {
    val state = MutableStateFlow<String?>(null)
}
