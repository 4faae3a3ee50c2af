package app.feature

/**
 * Texts of the ongoing-call notification. On hold and connecting come from the call texts of the
 * device language ([LocaleStrings.current]); the bundles carry no consult, unknown caller or
 * hang-up text, so those are the English inline ones.
 */
object CallLabels {

    class Labels(
        val consultWith: String,
        val onHold: String,
        val connecting: String,
        val unknownCaller: String,
        val hangUp: String,
    )

    /** Read on every call, so a locale change applies to the next notification. */
    @JvmStatic
    fun get(): Labels {
        val bundle = LocaleStrings.current()
        return Labels(
            consultWith = "Consulting {name}",
            onHold = bundle.onHold,
            connecting = bundle.calling,
            unknownCaller = "Unknown caller",
            hangUp = "Hang up",
        )
    }
}
