/*
 * No-argument callback: index 0 finishes the call activity; any other index sets its callIdState
 * to null.
 */
package app.call.ui

import com.lanmevia.sip.ui.call.CallActivity
import kotlin.jvm.internal.Lambda

class CallFinisher(
    private val activity: CallActivity,
    private val index: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> activity.finish()
            else -> activity.callIdState.value = null
        }
    }
}
