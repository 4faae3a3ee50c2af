/*
 * Compose semantics block chosen by index: 0 enables TestTagsAsResourceId, 1 marks a heading, 4
 * sets an empty contentDescription, 2, 3 and 5 call b1.t_2.e with 0, and 6 or higher calls it with
 * 1.
 */
package app.call.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlin.jvm.internal.Lambda
import b1.*

class SemanticsLambda(
    private val index: Int,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (index) {
            0 -> SemanticsPropertiesAndroid.TestTagsAsResourceId.a(receiver, true)
            1 -> receiver.set(SemanticsProperties.Heading, Unit)
            2 -> b1.t_2.e(receiver, 0)
            3 -> b1.t_2.e(receiver, 0)
            4 -> receiver.contentDescription = ""
            5 -> b1.t_2.e(receiver, 0)
            else -> b1.t_2.e(receiver, 1)
        }
    }

    // Shared instances for indexes 0 to 6; go by the index, not the name, since toggleAction (0)
    // sets TestTagsAsResourceId and roleAction (1) sets Heading.
    companion object {
        val toggleAction: SemanticsLambda = SemanticsLambda(0)

        val roleAction: SemanticsLambda = SemanticsLambda(1)

        val focusAction: SemanticsLambda = SemanticsLambda(2)

        val clearAction: SemanticsLambda = SemanticsLambda(3)

        val textAction: SemanticsLambda = SemanticsLambda(4)

        val scrollAction: SemanticsLambda = SemanticsLambda(5)

        val defaultAction: SemanticsLambda = SemanticsLambda(6)
    }
}
