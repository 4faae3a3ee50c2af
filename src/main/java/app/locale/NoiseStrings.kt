package app.locale

/**
 * Language code to noise suppression texts for the languages other than Russian and Georgian. No
 * such set ships, so the map is empty and those languages get the English texts.
 */
object NoiseStrings {
    @JvmField
    val labelsByLocale: Map<String, PhoneVoiceFxStrings> = emptyMap()
}
