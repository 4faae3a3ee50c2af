/* Stand-in for CameraX (androidx.camera), which no registry here serves: only the members the app calls. */
package androidx.camera.core

/** A camera's control: with no camera behind it, a focus and metering request has nothing to do. */
class CameraControl {
    fun startFocusAndMetering(action: FocusMeteringAction) {}
}
