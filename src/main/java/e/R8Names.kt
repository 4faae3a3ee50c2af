@file:Suppress("ClassName", "unused")

package e

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher

/* R8 names of package e: androidx.activity (results and back callbacks). */

typealias h<I> = ActivityResultLauncher<I>
typealias h_2<I, O> = ManagedActivityResultLauncher<I, O>
typealias d_2 = OnBackPressedCallback

/** `launch(input)`. */
fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
