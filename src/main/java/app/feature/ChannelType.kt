package app.feature

import app.dialer.ui.Channel

/** Maps a raw channel name to its [Channel]; any other name is kept in [Channel.Unknown]. */
fun channelOf(value: String): Channel =
    when (value) {
        "EMAIL" -> Channel.Email
        "SMS" -> Channel.Sms
        else -> Channel.Unknown(value)
    }

/** [channelOf] under the name the Java readers call. */
fun fromValue(value: String): Channel = channelOf(value)
