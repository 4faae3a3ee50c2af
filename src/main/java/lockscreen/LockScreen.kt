package lockscreen

import android.app.Activity

/** Lets an activity show over the lock screen (API 27+). */
object LockScreen {
    fun showWhenLocked(activity: Activity) = activity.setShowWhenLocked(true)
}
