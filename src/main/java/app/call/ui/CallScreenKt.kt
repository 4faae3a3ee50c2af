package app.call.ui

/** Sizes of the in-call screen. */
object CallScreenKt {
    /** Diameter of the round call buttons, in dp. */
    @JvmField
    val callButtonSize: Float = 72f
}
