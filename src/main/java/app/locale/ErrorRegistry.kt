package app.locale

/**
 * Language code to [MessageBundle] for the languages other than Russian and Georgian. No such
 * bundle ships, so the map is empty and those languages get the English messages.
 */
object ErrorRegistry {
    @JvmField
    val messages: Map<String, MessageBundle> = emptyMap()
}
