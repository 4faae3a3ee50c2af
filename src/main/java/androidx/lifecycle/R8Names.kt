@file:Suppress("ClassName", "unused")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/* R8 names in androidx.lifecycle. */

/** A lifecycle owner. */
typealias x_2 = LifecycleOwner

/** ViewModelKt. */
object b0 {
    /** `viewModelScope`. */
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
