/*
 * Gives each Context access to one preferences DataStore named app_settings, created lazily by the
 * delegate.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.appSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_settings")
