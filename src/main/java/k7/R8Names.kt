@file:Suppress("ClassName", "unused")

package k7

import com.google.android.gms.tasks.OnSuccessListener

/* R8 names of package k7: Google Play services tasks (com.google.android.gms.tasks). */

/** A task success listener. */
typealias e_2 = OnSuccessListener<Any?>
