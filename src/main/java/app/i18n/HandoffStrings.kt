package app.i18n

/** Texts of the phone handoff, by language; other languages get English. */
class HandoffStrings(val installHint: String) {
    companion object {
        private val english = HandoffStrings("Install the phone app to call from here in one tap")
        private val russian = HandoffStrings("Установите приложение телефона, чтобы звонить отсюда одним нажатием")

        fun forLanguage(language: String): HandoffStrings = if (language == "ru") russian else english
    }
}
