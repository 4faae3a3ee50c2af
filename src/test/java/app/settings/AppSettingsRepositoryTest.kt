/*
 * Checks that settingsFlow reflects both the settings DataStore and the device SharedPreferences
 * file, taking a fresh value with first() after each write.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsRepositoryTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun settingsFlowGivesDefaultThenWhatSetLockWrote() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repository = AppSettingsRepository(context)
        assertEquals(true, repository.settingsFlow.first().lockShowCaller)
        // SetLockShowCaller is cast to the edit transform type and run by edit, so the flow is
        // checked against exactly what that object writes.
        context.appSettingsDataStore.edit(SetLockShowCaller(false, null) as suspend (MutablePreferences) -> Unit)
        assertEquals(false, repository.settingsFlow.first().lockShowCaller)
    }

    @Test
    fun wifiKeepAliveIsTheSwitchsDeviceSetting() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // This switch lives in the device prefs file, not in DataStore; commit writes
        // synchronously, so the flow's first read already sees false.
        context.getSharedPreferences("lanmevia_device_prefs", 0).edit().putBoolean("wifi_keep_alive_enabled", false).commit()
        assertEquals(false, AppSettingsRepository(context).settingsFlow.first().wifiKeepAliveEnabled)
    }
}
