package app.telemetry

/**
 * Result of one [EventCache] eviction pass: files deleted for the budget and for age, files lost
 * to the count cap, and what strict mode would keep (by priority letter) or drop beyond them.
 */
data class HeaderResponse(
    val evicted: Int = 0,
    val expired: Int = 0,
    val cap: Int = 0,
    val wouldKeep: Map<Char, Int> = emptyMap(),
    val wouldDrop: Int = 0,
)

/** File-name metadata of one queued event. */
data class EventEntry(val name: String, val priority: Protocol, val time: Long, val size: Long) {
    val pinned: Boolean get() = priority.pinned
}
