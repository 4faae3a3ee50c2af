package app.dialer.ui

import androidx.compose.ui.graphics.vector.ImageVector
import app.dialer.config.PreferenceStore
import app.dialer.config.RemoteConfigRepository
import app.dialer.config.fetchConfig
import app.dialer.config.getString
import app.dialer.datastore.readPreference
import app.dialer.prefs.sdkUaAppIdKey

internal var cachedIcon: ImageVector? = null

/**
 * Returns the stored SDK UA app id, or the `sdk_ua_app_id` value of the remote config
 * when nothing is stored.
 */
suspend fun loadSdkUaAppId(preferences: PreferenceStore, configRepository: RemoteConfigRepository): String? {
    // A stored value takes precedence; the remote config is fetched only when nothing is stored,
    // and yields null when it lacks the key.
    val stored = readPreference(sdkUaAppIdKey, preferences) as String?
    if (stored != null) {
        return stored
    }
    val config = configRepository.fetchConfig()
    return config.getString("sdk_ua_app_id", null)
}
