package app.sync

/** A coroutine mutex. */
interface Lock : kotlinx.coroutines.sync.Mutex
