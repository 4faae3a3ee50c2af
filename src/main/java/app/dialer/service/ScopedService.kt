package app.dialer.service

import kotlinx.coroutines.CoroutineScope

/** A service running in its own coroutine scope, which [shutdown] closes (see ensureAttached). */
interface ScopedService : CoroutineScope {
    fun shutdown()
}
