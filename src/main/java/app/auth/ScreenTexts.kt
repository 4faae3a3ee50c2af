package app.auth

/** Three texts of a screen, of which [ButtonContent] and [CaptionContent] show one by their kind. */
data class ScreenTexts(
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
)

/** The captions are the same three texts. */
typealias CaptionStrings = ScreenTexts
