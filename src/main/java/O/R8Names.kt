@file:Suppress("ClassName", "unused")

package O

/* R8 names of package O: the camera preview view (androidx.camera.view, the stand-in in stubs/camerax). */

typealias m_2 = androidx.camera.view.PreviewView
