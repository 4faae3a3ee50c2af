@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "ClassName", "unused")

package B

import androidx.compose.foundation.text.selection.SelectionLayout

/* R8 names of package B: the layout of a selection (androidx.compose.foundation.text.selection). */

/** SelectionLayout, an internal interface, under a public d_2: isStartHandle w, the moved handle's info y. */
class d_2(val layout: SelectionLayout) {
    val w: Boolean get() = layout.isStartHandle
    val y: D2.o_2 get() = D2.o_2(layout.currentInfo)
}

/* CameraX core (androidx.camera.core, the stand-in in stubs/camerax). */

typealias l_2 = androidx.camera.core.Camera

/** `cameraControl`. */
fun androidx.camera.core.Camera.a(): androidx.camera.core.CameraControl = cameraControl

/** `startFocusAndMetering(action)`. */
fun androidx.camera.core.CameraControl.m(action: androidx.camera.core.FocusMeteringAction) = startFocusAndMetering(action)

/** `createPoint(x, y)`. */
fun androidx.camera.core.MeteringPointFactory.a(x: Float, y: Float) = createPoint(x, y)

/** FocusMeteringAction's builder from one point; `B_2(builder)` is the action it builds. */
typealias B_2 = androidx.camera.core.FocusMeteringAction.Builder

fun B_2(builder: B_2): androidx.camera.core.FocusMeteringAction = builder.build()
