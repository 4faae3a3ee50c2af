/* Stand-in for CameraX (androidx.camera), which no registry here serves: only the members the app calls. */
package androidx.camera.view

import android.content.Context
import android.view.View
import androidx.camera.core.MeteringPointFactory

/** The camera preview: a plain view; its metering points are taken over its current size. */
class PreviewView(context: Context) : View(context) {
    val meteringPointFactory: MeteringPointFactory
        get() = MeteringPointFactory(width.toFloat(), height.toFloat())
}
