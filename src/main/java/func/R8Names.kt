package func

/** androidx.arch.core's `Function`. */
typealias Mapper = androidx.arch.core.util.Function<Any?, Any?>
