/* Stand-in for CameraX (androidx.camera), which no registry here serves: only the members the app calls. */
package androidx.camera.core

/** A point to meter on, in 0..1 of the preview's width and height. */
class MeteringPoint(val x: Float, val y: Float)
