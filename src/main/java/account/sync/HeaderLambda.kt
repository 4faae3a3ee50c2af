/*
 * Renders one of two header parts for an AccountViewModel, chosen by kind. Kind 0 passes G1_2.q a
 * ResetStateLambda of kind 1, which clears the fifth state component, with
 * NoiseSuppressionText.dismissLabel. Other kinds pass r5_2.b a title picked by whether
 * holder.accountId is 0L.
 */
package account.sync

import androidx.compose.runtime.Composer
import n0.G1_2
import n0.r5_2

internal class HeaderLambda(private val holder: AccountViewModel, private val kind: Int) : Function2<Composer, Int, Unit> {
    // The composer is skipped when nothing changed since the last composition.
    override fun invoke(p1: Composer, p2: Int): Unit = when (kind) {
        0 -> {
            // Masking with 0xb keeps bits 0, 1 and 3, so p2 = 2 gives 2 and may skip, while p2 = 3
            // gives 3 and renders.
            if ((p2 and 0xb) == 2 && p1.skipping) p1.skipToGroupEnd()
            else G1_2.q(ResetStateLambda(holder, 1), null, false, null, null, null, null, null, null, NoiseSuppressionText.dismissLabel, p1, 805306368, 510)
            Unit
        }
        else -> {
            if ((p2 and 0xb) == 2 && p1.skipping) p1.skipToGroupEnd()
            else r5_2.b(if (holder.accountId == 0L) "\u041d\u043e\u0432\u0430\u044f \u0443\u0447\u0451\u0442\u043a\u0430" else "\u0423\u0447\u0451\u0442\u043a\u0430", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 0, 0, 131070)
            Unit
        }
    }
}
