package app.prefs

import kotlinx.serialization.Serializable

/** The account preferences stored as JSON under [PrefKeys.ACCOUNT] (read by StateCollector tag 6). */
@Serializable
data class AccountPrefs(val avpfEnabled: Boolean = true)
