package wifi

import android.net.wifi.WifiManager

/** Holds the Wi-Fi lock that the keep-alive service takes while it runs. */
object WifiKeepAliveManager {

    @Volatile
    var wifiLock: WifiManager.WifiLock? = null

    /** Releases the lock if it is held and forgets it. */
    @Synchronized
    fun release() {
        wifiLock?.let { lock -> if (lock.isHeld) lock.release() }
        wifiLock = null
    }
}
