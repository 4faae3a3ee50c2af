/* Stand-in for CameraX (androidx.camera), which no registry here serves: only the members the app calls. */
package androidx.camera.core

/** A camera bound to a lifecycle, with its control. */
class Camera {
    val cameraControl = CameraControl()
}
