package app.telemetry

/**
 * Queue priority of an event. The letter is written into the event file name, the wire name into
 * the V2 payload; eviction takes the lowest [evictOrder] first, and pinned files never count
 * toward the file cap.
 */
enum class Protocol(val letter: Char, val wire: String, val evictOrder: Int, val pinned: Boolean) {
    LOW('l', "low", 0, false),
    NORMAL('n', "normal", 1, false),
    HIGH('h', "high", 2, false),
    CRITICAL('c', "critical", 3, true);

    companion object {
        /** "fatal" is critical, "error" high, "warning" normal and anything else low. */
        fun fromLevel(level: String?): Protocol = when (level?.lowercase()) {
            "fatal" -> CRITICAL
            "error" -> HIGH
            "warning", "warn" -> NORMAL
            else -> LOW
        }

        /** A wire name, or else a level. */
        fun parse(name: String?): Protocol = entries.firstOrNull { it.wire == name } ?: fromLevel(name)

        /** The priority a file-name letter stands for; an unknown letter is normal. */
        fun ofLetter(letter: Char?): Protocol = entries.firstOrNull { it.letter == letter } ?: NORMAL
    }
}
