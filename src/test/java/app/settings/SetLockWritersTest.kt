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
class SetLockWritersTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun eachWriterStoresItsOwnLockScreenKey() = runBlocking {
        val store = ApplicationProvider.getApplicationContext<Context>().appSettingsDataStore
        store.edit(SetLockWakeScreen(false, null) as suspend (MutablePreferences) -> Unit)
        store.edit(SetLockShowCaller(true, null) as suspend (MutablePreferences) -> Unit)
        store.edit(SetLockAnswerUnlocked(false, null) as suspend (MutablePreferences) -> Unit)
        val p = store.data.first()
        assertEquals(listOf(false, true, false), listOf(SettingsKeys.LOCK_WAKE_SCREEN, SettingsKeys.LOCK_SHOW_CALLER, SettingsKeys.LOCK_ANSWER_UNLOCKED).map { p[it] })
    }
}
