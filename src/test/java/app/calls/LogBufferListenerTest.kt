/*
 * Registers LogBufferListener on the linphone Factory's logging service and checks the lines it
 * keeps in its static buffer, guarded by LogBufferListener.lock. Each line ends with a level
 * letter, "/lp/", the domain and the message, and a Trace message is written with D. The listener
 * is removed in finally because Factory.instance() is a process-wide singleton and would keep it.
 */
package app.calls

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.Factory
import org.linphone.core.LogLevel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogBufferListenerTest {
    @Test
    fun engineLinesAreKeptWithLevelPrefixAndCappedAt2000() {
        val factory = Factory.instance()
        val listener = LogBufferListener()
        factory.loggingService.addListener(listener)
        try {
            val core = factory.createCore("", "", ApplicationProvider.getApplicationContext<Context>())
            core.start()
            val params = core.createAccountParams()
            params.identityAddress = factory.createAddress("sip:1001@pbx.example")
            core.addAccount(core.createAccount(params))
            shadowOf(Looper.getMainLooper()).idle()
            // Copying under the listener's own lock gives a snapshot that cannot change while it
            // is searched.
            val lines = synchronized(LogBufferListener.lock) { LogBufferListener.buffer.toList() }
            assertTrue(lines.any { it.endsWith(" I/lp/liblinphone: Core state: On") })
            // The account's registration fails and is logged at warning level, hence W.
            assertTrue(lines.any { " W/lp/liblinphone: Account [sip:1001@pbx.example] registration: Failed" in it })

            // The listener is called directly, skipping the engine, to fill the buffer quickly.
            repeat(2100) { listener.onLogMessageWritten(factory.loggingService, "net", LogLevel.Trace, "line $it") }
            assertEquals(2000, LogBufferListener.buffer.size)
            assertTrue(LogBufferListener.buffer.last.endsWith(" D/lp/net: line 2099"))
        } finally {
            factory.loggingService.removeListener(listener)
        }
    }
}
