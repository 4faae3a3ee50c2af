@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package F0

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetNode

/* R8 names of package F0: androidx.compose.ui.focus. */

/** FocusProperties */
typealias n = FocusProperties

/** FocusTargetNode */
typealias w = FocusTargetNode

/** FocusTargetNode.fetchFocusProperties() */
fun FocusTargetNode.D0(): FocusProperties = fetchFocusProperties()
