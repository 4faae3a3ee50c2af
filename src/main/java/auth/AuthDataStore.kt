package auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The sign-in preferences (the stored QR session), one file per app. */
val Context.authDataStore: DataStore<Preferences> by preferencesDataStore(name = "auth")
