/*
 * Suspends on tap detection and hands each tap's Offset to the mode 0 camera callback.
 */
package app.auth

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.collectCameraState(
    focusState: MutableState<Any?>,
    captureState: MutableState<Any?>,
    flashState: MutableState<Any?>,
    torchState: MutableState<Any?>,
    zoomState: MutableState<Any?>,
    cameraState: MutableState<Any?>
) {
    // Parameters cross slot names: captureState supplies the Camera, flashState the preview view,
    // torchState the timestamp, zoomState the tap offset, cameraState the counter and focusState
    // the logged value.
    detectTapGestures(
        onTap = CameraActionLambda(
            cameraState = focusState,
            zoomState = captureState,
            lifecycleState = flashState,
            focusState = torchState,
            captureState = zoomState,
            dateInput = cameraState,
            mode = 0
        )
    )
}
