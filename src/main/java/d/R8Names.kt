@file:Suppress("ClassName", "unused")

package d

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/* R8 names of package d: androidx.activity. */

/** The back press dispatcher. */
typealias y_2 = OnBackPressedDispatcher

/** `addCallback(owner, onBackPressedCallback)`. */
fun OnBackPressedDispatcher.a(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) =
    addCallback(owner, onBackPressedCallback)
