/*
 * Chooses the keep-alive notification texts from a language code, and only an exact "ru" gets
 * Russian.
 */
package localization

/** Texts of the device keep-alive notification, by language; other languages get English. */
object LocalizedStringsProvider {

    class KeepAliveStrings(
        val title: String,
        val channelDescription: String,
        val contentText: String,
    )

    /**
     * Both sets are built once with the object and shared by every caller.
     */
    private val english = KeepAliveStrings(
        title = "Background connection",
        channelDescription = "Keeps the app connected while it is in the background",
        contentText = "Staying connected in the background",
    )

    private val russian = KeepAliveStrings(
        title = "Фоновое подключение",
        channelDescription = "Поддерживает подключение приложения в фоне",
        contentText = "Подключение поддерживается в фоне",
    )

    /**
     * The match is exact and case-sensitive, so "RU" or "ru-RU" gets English.
     */
    fun forLanguage(language: String): KeepAliveStrings =
        when (language) {
            "ru" -> russian
            else -> english
        }
}
