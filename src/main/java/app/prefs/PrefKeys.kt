/*
 * Names the DataStore preference key that holds the account preferences as JSON.
 */
package app.prefs

import androidx.datastore.preferences.core.stringPreferencesKey

object PrefKeys {
    /** [AccountPrefs] as JSON. */
    val ACCOUNT = stringPreferencesKey("account")
}
