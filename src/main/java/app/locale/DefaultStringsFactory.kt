package app.locale

import app.feature.LocaleUtil

/**
 * Makes the board texts of the device language for [CallStatusStrings.formatter]: Russian or
 * Georgian; a language without a set of its own gets the first set, Georgian.
 */
object DefaultStringsFactory : () -> BoardStrings {
    override fun invoke(): BoardStrings =
        when (LocaleUtil.languageOf(LocaleUtil.defaultLocale())) {
            "ru" -> CallStatusStrings.russianTexts
            else -> CallStatusStrings.georgianTexts
        }
}
