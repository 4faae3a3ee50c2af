package startup

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.runBlocking
import storage.TokenStore

/** What the boot and keep-alive receivers ask before they bring the SIP service up. */
object SipServiceStarter {
    /** Kept with the keep-alive alarm's state; on unless switched off. */
    private const val PREFS = "lanmevia_keepalive_alarm"
    private const val PERSISTENT_KEY = "persistentRegistration"

    /** Signed out: no session tokens are stored. */
    fun isSignedOut(context: Context): Boolean = runBlocking { TokenStore(context.applicationContext).load() } == null

    /** Whether the accounts stay registered in the background, across boots. */
    fun isPersistentRegistrationEnabled(context: Context): Boolean =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(PERSISTENT_KEY, true)

    /** Starts the foreground SIP service the manifest declares. */
    fun startSipService(context: Context) {
        val intent = Intent().setClassName(context.packageName, "com.lanmevia.sip.service.SipForegroundService")
        ContextCompat.startForegroundService(context, intent)
    }
}
