/*
 * Supplies two composable slots for an AccountViewModel screen, chosen by kind. Kind 0 hands
 * G1_2.q a ViewModelAction with code 3 and NoiseSuppressionText.confirmLabel. Other kinds give
 * O_2.b a HeaderLambda of kind 1, which shows the title, and a ClickableContent wrapping content.
 */
package account.sync

import action.ViewModelAction
import androidx.compose.runtime.Composer
import n0.G1_2
import n0.O_2
import ui.ClickableContent

internal class ScreenContentLambda(private val holder: AccountViewModel, private val content: Function0<Unit>, private val kind: Int) : Function2<Composer, Int, Unit> {
    // The composer is skipped when nothing changed since the last composition.
    override fun invoke(p1: Composer, p2: Int): Unit = when (kind) {
        0 -> {
            // content is passed into ViewModelAction with code 3 rather than called here.
            if ((p2 and 0xb) == 2 && p1.skipping) p1.skipToGroupEnd()
            else G1_2.q(ViewModelAction(holder, 3, content), null, false, null, null, null, null, null, null, NoiseSuppressionText.confirmLabel, p1, 805306368, 510)
            Unit
        }
        else -> {
            // Any kind other than 0 lands here, and the header and content lambdas are built only
            // when the composer does not skip.
            if ((p2 and 0xb) == 2 && p1.skipping) p1.skipToGroupEnd()
            else O_2.b(x0.b_2.c(775708636, HeaderLambda(holder, 1), p1), null, x0.b_2.c(-1190278118, ClickableContent(content, 1), p1), null, null, null, p1, 390, 122)
            Unit
        }
    }
}
