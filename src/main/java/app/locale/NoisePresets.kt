package app.locale

import app.feature.NoiseSuppressionTextProvider

/**
 * The Russian and Georgian noise suppression texts that [NoiseSuppressionTextProvider] returns
 * ahead of the per-language map, built once. No Russian or Georgian set ships, so both hold the
 * English texts.
 */
object NoisePresets {
    @JvmField
    val russianOption: PhoneVoiceFxStrings = NoiseSuppressionTextProvider.english()

    @JvmField
    val georgianOption: PhoneVoiceFxStrings = russianOption
}
