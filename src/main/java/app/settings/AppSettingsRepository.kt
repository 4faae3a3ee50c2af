package app.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The app settings kept in the "app_settings" store. [settingsFlow] gives the stored values as
 * [AppSettings], read by [MappingCollector] mode 0, and a new snapshot after each edit. The Wi-Fi
 * keep-alive switch is the one its switch writes and the device service reads (lanmevia_device_prefs).
 */
class AppSettingsRepository(val dataStore: DataStore<Preferences>, val devicePrefs: SharedPreferences? = null) {
    constructor(context: Context) : this(context.appSettingsDataStore, context.getSharedPreferences("lanmevia_device_prefs", 0))

    val settingsFlow: Flow<AppSettings> = flow<AppSettings> {
        @Suppress("UNCHECKED_CAST")
        dataStore.data.collect(MappingCollector(this as kotlinx.coroutines.flow.FlowCollector<Any?>, 0))
    }.map { it.copy(wifiKeepAliveEnabled = devicePrefs?.getBoolean("wifi_keep_alive_enabled", it.wifiKeepAliveEnabled) ?: it.wifiKeepAliveEnabled) }
}
