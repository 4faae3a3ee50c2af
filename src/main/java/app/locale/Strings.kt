package app.locale

/**
 * The in-call screen's texts: the labels of its text, filled, secondary, outlined and alternate
 * text buttons and the message of a failed contact save. The code builds none, so nothing tells
 * their words.
 */
class Strings(
    val textButtonLabel: String,
    val buttonLabel: String,
    val secondaryButtonLabel: String,
    val outlinedButtonLabel: String,
    val alternateTextButtonLabel: String,
    val errorMessage: String,
)
