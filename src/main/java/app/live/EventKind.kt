package app.live

/** Family of a live event, taken from the prefix of its type ("board.", "presence.", ...). */
enum class EventKind {
    PRESENCE,
    BOARD,
    COACH,
    SECRETARY,
    TASK,
    OTHER,
}
