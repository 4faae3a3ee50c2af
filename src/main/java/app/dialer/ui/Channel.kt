package app.dialer.ui

/** The channel a message goes out by; a name this app doesn't know is kept in [Unknown]. */
sealed class Channel {
    object Email : Channel()

    object Sms : Channel()

    data class Unknown(val value: String) : Channel()
}
