package app.calls

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/** Asks the system whether a dialled number is an emergency number. */
class SystemChecker(val context: Context) {
    /** The system's answer for [number]; null where it cannot tell (before Android 10 or without telephony). */
    fun systemCheck(number: String): Boolean? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        return runCatching {
            context.getSystemService(TelephonyManager::class.java)?.isEmergencyNumber(number)
        }.getOrNull()
    }
}
