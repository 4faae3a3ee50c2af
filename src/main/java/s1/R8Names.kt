@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused")

package s1

/* R8 names of package s1: androidx.compose.ui.viewinterop. */

/** AndroidViewHolder (internal to Compose; callers reach it as the ViewGroup it is). */
typealias h = android.view.ViewGroup
