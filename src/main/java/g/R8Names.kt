@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package g

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

/* R8 names of package g: androidx.activity.result. */

typealias i_2 = ActivityResultRegistry

/** `register(key, contract, callback)`. */
fun ActivityResultRegistry.d(
    key: String, contract: ActivityResultContract<Any?, Any?>, callback: ActivityResultCallback<*>,
): ActivityResultLauncher<Any?> = register(key, contract, callback as ActivityResultCallback<Any?>)
