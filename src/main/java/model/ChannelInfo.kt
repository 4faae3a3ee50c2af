package model

/** One channel (leg) of a board call with its state and ringing/answer times in epoch millis. */
data class ChannelInfo(
    val channelId: String,
    val kind: String,
    val extension: String?,
    val name: String?,
    val state: String,
    val ringingAt: Long?,
    val answeredAt: Long?,
    val connectionKind: String?,
)
