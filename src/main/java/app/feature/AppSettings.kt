package app.feature

/** The text bundle of the current locale, under the name the transcription restart reads it by. */
object AppSettings {
    @JvmStatic
    val instance get() = LocaleStrings.current()
}
