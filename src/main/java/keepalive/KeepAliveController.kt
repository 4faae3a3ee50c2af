package keepalive

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.lanmevia.device.DeviceKeepAliveService

/** Starts and stops [DeviceKeepAliveService], the foreground service that keeps the process alive. */
object KeepAliveController {

    /** Application context of the last [start], which [stop] uses. */
    @Volatile
    private var appContext: Context? = null

    fun start(context: Context) {
        val app = context.applicationContext
        appContext = app
        ContextCompat.startForegroundService(app, Intent(app, DeviceKeepAliveService::class.java))
    }

    /** Stops the service started by [start]; does nothing when it was never started. */
    fun stop() {
        val app = appContext ?: return
        app.stopService(Intent(app, DeviceKeepAliveService::class.java))
    }
}
