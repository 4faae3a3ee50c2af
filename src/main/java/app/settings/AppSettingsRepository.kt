package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The app settings kept in the "app_settings" store. [settingsFlow] gives the stored values as
 * [AppSettings], read by [MappingCollector] mode 0, and a new snapshot after each edit.
 */
class AppSettingsRepository(val dataStore: DataStore<Preferences>) {
    constructor(context: Context) : this(context.appSettingsDataStore)

    val settingsFlow: Flow<AppSettings> = flow {
        @Suppress("UNCHECKED_CAST")
        dataStore.data.collect(MappingCollector(this as kotlinx.coroutines.flow.FlowCollector<Any?>, 0))
    }
}
