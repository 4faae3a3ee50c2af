package logging

/** `logging.Log` is the app's logger. */
typealias Log = app.logging.Log2
