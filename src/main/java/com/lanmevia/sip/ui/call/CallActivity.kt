/*
 * Hosts the in-call screen. On creation it initialises SipCore, sends ongoing-notification taps on
 * to the launcher when no call exists, sets the lock-screen and screen-on behaviour, records any
 * call id to answer, and renders CallScreen. A coroutine collects callHud and holds a proximity
 * wake lock only while a call is present. onNewIntent repeats the redirect and answer handling for
 * a reused instance, onResume marks call audio active again during a call, and onDestroy releases
 * a lock that is still held.
 */
package com.lanmevia.sip.ui.call

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.lifecycle.SipCore
import callscreen.CallViewModel
import com.lanmevia.sip.service.SipForegroundService
import foreground.setAudioActive
import kotlinx.coroutines.launch
import lockscreen.LockScreen

class CallActivity : ComponentActivity() {
    private val viewModel: CallViewModel by viewModels()

    /**
     * Holds the call id from an answer intent; an empty string means an answer intent came without
     * an id, and setContent turns that into a null initialCallId.
     */
    internal val callIdState = mutableStateOf<String?>(null)

    /** Proximity wake lock that blanks the screen while the phone is held to the ear. */
    private var proximityWakeLock: PowerManager.WakeLock? = null

    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(newBase)

    private fun setProximityWakeLock(powerManager: PowerManager, enabled: Boolean) {
        // Returns early when the wanted state is already in place, so repeated callHud emissions
        // never acquire a second time; wake locks are reference-counted by default and would then
        // need two releases.
        val held = proximityWakeLock?.isHeld == true
        if (enabled == held) return
        if (enabled) {
            // Reuses the existing lock object so that the same instance is released later.
            val lock = proximityWakeLock
                ?: powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "voiceapp:call-proximity")
            // Upper bound of four hours so a missed release cannot hold the lock forever.
            runCatching { lock.acquire(14_400_000L) }
            proximityWakeLock = lock
        } else {
            // This release flag keeps the screen off until the proximity sensor clears, so the
            // screen does not light against the ear.
            runCatching { proximityWakeLock?.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY) }
        }
    }

    /**
     * Handle a tap on the ongoing-call notification while no call is active:
     * the app's launcher activity is brought forward and this Activity is finished.
     *
     * @return true if handled (caller should return immediately).
     */
    private fun handleOngoingIntent(intent: Intent?): Boolean {
        // A null intent or a missing extra both fall through as not handled.
        if (intent?.getBooleanExtra("extra_from_ongoing", false) != true) return false
        // While a call is live, a notification tap should show this call screen, so it is not
        // redirected.
        if (SipCore.sip().calls().callHud.value != null) return false
        SipForegroundService.instance?.let { service ->
            service.lifecycleScope.launch { service.dismissOngoingNotification("tap") }
        }
        // getLaunchIntentForPackage can return null; the activity still finishes in that case.
        packageManager.getLaunchIntentForPackage(packageName)?.let { launchIntent ->
            runCatching { startActivity(launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        }
        finish()
        return true
    }

    private fun handleAnswerIntent(intent: Intent?) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_ANSWER, false)) return
        callIdState.value = intent.getStringExtra("com.lanmevia.sip.CALL_ID").orEmpty()
        // Removing the flag from the stored intent stops the same intent from being handled as an
        // answer a second time.
        intent.removeExtra(EXTRA_ANSWER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before handleOngoingIntent, which already reads SipCore.sip().
        SipCore.install(applicationContext, null)
        if (handleOngoingIntent(intent)) return

        // Falls back to turning the screen on if reading the preference throws.
        val turnScreenOn = runCatching { SipCore.callController().preferences().turnScreenOn }.getOrDefault(true)
        // API 27 added per-activity show-when-locked and turn-screen-on calls; older releases use
        // window flags, and only that path also keeps the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockScreen.showWhenLocked(this)
            setTurnScreenOn(turnScreenOn)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
            )
        }
        handleAnswerIntent(intent)

        val powerManager = getSystemService(PowerManager::class.java)
        // Devices without proximity wake lock support get no collector and never take the lock.
        if (powerManager != null && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
            // The collector runs in lifecycleScope, so it stops when the activity is destroyed.
            lifecycleScope.launch {
                SipCore.sip().calls().callHud.collect { call ->
                    setProximityWakeLock(powerManager, call != null)
                }
            }
        }

        setContent {
            CallScreen(
                viewModel = viewModel,
                initialCallId = callIdState.value.orEmpty().ifEmpty { null },
                onClose = { finish() },
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (handleOngoingIntent(intent)) return
        // setIntent comes before handleAnswerIntent so that getIntent returns the intent whose
        // answer flag has just been cleared.
        setIntent(intent)
        handleAnswerIntent(intent)
    }

    // Mark the call audio active again whenever the call screen comes back during a call.
    override fun onResume() {
        super.onResume()
        if (SipCore.sip().calls().callHud.value != null) {
            val controller = SipCore.callController()
            controller.sessionStateHolder.setAudioActive(true)
        }
    }

    override fun onDestroy() {
        // Releases the lock only if it is held, without waiting for the proximity sensor.
        runCatching { proximityWakeLock?.takeIf { it.isHeld }?.release() }
        if (isFinishing) {
            SipCore.sip().calls().callHud.value
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_ANSWER = "extra_answer"

        /** The proximity lock as the call-state collector (StateCollector tag 2) decides it. */
        fun updateProximityLock(activity: CallActivity, powerManager: PowerManager, enabled: Boolean) =
            activity.setProximityWakeLock(powerManager, enabled)
    }
}
