@file:Suppress("ClassName", "unused")

package A2

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent

/* R8 names of package A2: androidx.compose.ui.draganddrop. */

typealias a_2 = DragAndDropEvent

/** The platform drag event. */
val DragAndDropEvent.w: Any get() = toAndroidDragEvent()
