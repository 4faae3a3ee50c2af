/* Stand-in for CameraX (androidx.camera), which no registry here serves: only the members the app calls. */
package androidx.camera.core

/** A camera's control: it records the last focus and metering request, which completes at once. */
class CameraControl {
    var focusMetering: FocusMeteringAction? = null
        private set

    fun startFocusAndMetering(action: FocusMeteringAction) {
        focusMetering = action
    }
}
