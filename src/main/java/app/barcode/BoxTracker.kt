package app.barcode

/** A box in image pixels. */
data class BoxRect(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** One decoded value of a frame with its box. */
data class Detection(val value: String, val box: BoxRect)

/** A tracked value: when it was last seen, its last box, and whether its box was reported. */
class BoxEntry {
    var time: Long = 0L
    lateinit var box: BoxRect
    var seen: Boolean = false
}

/** A box to highlight; [isConfirmed] is false on its first report. */
data class VisibleBox(val value: String, val bounds: BoxRect, val isConfirmed: Boolean)

/** The values the live scanner tracks, by value, in the order first seen. */
class BoxTracker {
    val activeBoxes = LinkedHashMap<String, BoxEntry>()
}
