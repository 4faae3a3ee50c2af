package app.locale

import app.feature.LocaleStrings

/**
 * The Russian and Georgian sets that [LocaleStrings.getStrings] returns ahead of the registry, built
 * once. No Russian or Georgian set of these texts ships, so both hold the English set.
 */
object PresetLocales {
    @JvmField
    val russian: LocaleStringSet = LocaleStrings.english()

    @JvmField
    val georgian: LocaleStringSet = russian
}
