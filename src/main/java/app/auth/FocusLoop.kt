/*
 * Polls every 600 ms while the scope is active and requests a center focus-and-metering on the
 * bound camera. A request needs scanning enabled, a laid-out preview, all three cooldowns elapsed
 * and a shift in the brightness value in sceneMetric. The value last acted on is kept in
 * lastSceneCount, and lastFlashAt is the only timestamp this loop writes.
 */
package app.auth

import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class FocusLoop(
    private val enabledState: MutableState<Boolean>,
    private val sceneMetric: AtomicInteger,
    private val logTagState: MutableState<String>,
    private val camera: MutableState<Camera?>,
    private val previewView: MutableState<PreviewView?>,
    private val lastFocusAt: MutableState<Long>,
    private val lastFlashAt: MutableState<Long>,
    private val lastTorchAt: MutableState<Long>,
    private val lastSceneCount: MutableState<Int>,
) {
    suspend fun run(scope: CoroutineScope) {
        // Every 600 ms, request a center focus when the scene changed and nothing happened recently
        while (scope.isActive) {
            delay(600)
            val activeCamera = camera.value
            val preview = previewView.value
            // A zero width or height means the preview has not been measured yet, so no center
            // point can be derived.
            if (enabledState.value && activeCamera != null && preview != null && preview.width != 0 && preview.height != 0) {
                val now = System.currentTimeMillis()
                val canFocus = now - lastFocusAt.value > 2_000
                val canSnap = now - lastFlashAt.value > 3_000
                val canAssist = now - lastTorchAt.value > 3_500
                val recentSceneBright = sceneMetric.get()
                val lastBright = lastSceneCount.value
                // A negative value on either side counts as a shift, for example -1 when no luma
                // was sampled. Otherwise the value must move by 4 or more: 120 to 123 is ignored,
                // while 120 to 124 triggers.
                val sceneShifted = if (lastBright < 0 || recentSceneBright < 0) true else kotlin.math.abs(recentSceneBright - lastBright) >= 4
                if (canFocus && canSnap && canAssist && sceneShifted) {
                    // lastFlashAt is stamped before the request is made, so the next attempt waits
                    // over 3 s even if focusing fails.
                    lastFlashAt.value = now
                    lastSceneCount.value = recentSceneBright
                    l8.a_2.o(logTagState.value, recentSceneBright, now - lastFocusAt.value)
                    // Errors from building the point or starting focus are swallowed here, and the
                    // loop keeps polling.
                    runCatching {
                        val centerX = preview.width / 2f
                        val centerY = preview.height / 2f
                        val point = preview.meteringPointFactory.createPoint(centerX, centerY)
                        val control = activeCamera.cameraControl
                        control.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
                    }
                }
            }
        }
    }
}
