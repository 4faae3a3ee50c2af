package consumers

/** androidx.core's `Consumer`. */
typealias ValueConsumer = androidx.core.util.Consumer<Any?>
