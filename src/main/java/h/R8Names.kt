@file:Suppress("ClassName", "unused")

package h

import androidx.activity.result.contract.ActivityResultContract

/* R8 names of package h: androidx.activity.result.contract. */

typealias a_2 = ActivityResultContract<Any?, Any?>
