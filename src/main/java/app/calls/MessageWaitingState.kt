package app.calls

/** Voicemail summary of an account from its last message-waiting notification. */
data class MessageWaitingState(val accountId: Long, val unreadCount: Int, val hasUnread: Boolean)
