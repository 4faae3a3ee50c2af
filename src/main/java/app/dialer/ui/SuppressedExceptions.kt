package app.dialer.ui

import aws.smithy.kotlin.runtime.collections.ValuesMap

/** @suppress API >= 19 → real Throwable.addSuppressed; else soft reflection. */
fun Throwable.addSuppressedSafely(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException on self-suppression.
    if (exception === this) return
    val sdk = g9.a_2.a
    if (sdk == null || sdk >= 19) {
        // Only reached when the SDK level is unknown or at least 19.
        @Suppress("NewApi")
        addSuppressed(exception)
    } else {
        // When this is null, the suppressed exception is dropped.
        f9.a_2.a?.invoke(this, exception)
    }
}

/** @suppress calls [action] with each name and its list of values. */
fun ValuesMap<String>.forEachEntry(
    action: (String, List<String>) -> Unit,
) {
    entries().forEach { action(it.key, it.value) }
}

/** @suppress soft-reflection getter on runtimes < 19; empty when it yields nothing. */
fun Exception.getSuppressedSafely(): List<Throwable> {
    val sdk = g9.a_2.a
    return if (sdk == null || sdk >= 19) {
        @Suppress("NewApi")
        suppressed.asList()
    } else {
        // A null result yields an empty list.
        f9.a_2.b?.invoke(this)
            ?.let { (it as Array<Throwable>).asList() }
            ?: emptyList()
    }
}
