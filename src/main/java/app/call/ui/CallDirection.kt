package app.call.ui

import app.settings.CallTheme

/**
 * How the call screen looks, as the settings give it: theme, whether the caller's avatar and
 * number are shown, and whether the background is colourful.
 */
data class CallDirection(
    val callTheme: CallTheme,
    val showCallerAvatar: Boolean,
    val showCallerNumber: Boolean,
    val colorfulCallBackground: Boolean,
)
