package app.model

import app.dialer.ui.Channel

object ChannelTypeEntries {
    /** The channels a code can be sent by. */
    @JvmField
    val entries: List<Channel> = listOf(Channel.Email, Channel.Sms)
}
