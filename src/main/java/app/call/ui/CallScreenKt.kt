package app.call.ui

/** Sizes of the in-call screen. */
object CallScreenKt {
    /** Diameter of the round call buttons, in dp (a guess: no code gives it). */
    @JvmField
    val callButtonSize: Float = 72f
}
