package foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.RequiresApi
import com.lanmevia.device.DeviceKeepAliveService

/** Promotes the keep-alive service to the foreground with its dataSync type (API 29+). */
object ForegroundServiceStarter {

    @RequiresApi(Build.VERSION_CODES.Q)
    fun startForeground(service: Service, notification: Notification) {
        service.startForeground(
            DeviceKeepAliveService.NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
        )
    }
}

/** Marks call audio active or not, as the Telecom connection does when a call starts. */
fun app.call.telecom.RingtonePlayer.setAudioActive(active: Boolean) =
    app.service.KeepAliveScheduler.setCallAudioActive(context, active)
