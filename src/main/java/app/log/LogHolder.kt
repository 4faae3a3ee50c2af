package app.log

import app.logging.Log2

/** Holds the app's logger, which callers reach as [logger], [instance] or [log]. */
object LogHolder {
    val logger: Log2 get() = Log2
    val instance: Log2 get() = Log2
    val log: Log2 get() = Log2
}
