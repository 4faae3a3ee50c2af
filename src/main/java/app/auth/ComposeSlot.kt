/*
 * Provides no-argument composable content whose variant is fixed by mode, and each variant hands
 * onClick to a call from G1_2 or n0.O_2 along with a prebuilt content lambda. Modes 0, 1 and 3
 * pass onClick to G1_2.j, each with different content, while mode 2 and every mode above 4 pass it
 * to G1_2.q. Mode 4 builds a new ComposeSlot in mode 3 and hands it, wrapped by x0.b_2.c, to
 * n0.O_2.b, so the same onClick also reaches the nested content.
 */
package app.auth

import androidx.compose.runtime.Composer
import app.call.ui.CallPreferenceKeys
import account.sync.ComposableCache
import app.common.CommonComposables
import n0.G1_2

/** Composable slot content with buttons that call [onClick]; [mode] picks the variant. */
class ComposeSlot(
    private val onClick: () -> Unit,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the change flags masked with 0x0b equal 2 and the composer is skipping, the
                // group is skipped and nothing is re-emitted.
                if ((changed and 0x0000_000b) == 0x0000_0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else G1_2.j(onClick, null, false, null, null, AuthComposables.iconContent, composer, 196608, 30)
            }
            1 -> {
                if ((changed and 0x0000_000b) == 0x0000_0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else G1_2.j(onClick, null, false, null, null, ComposableCache.lambdaOne, composer, 196608, 30)
            }
            2 -> {
                if ((changed and 0x0000_000b) == 0x0000_0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else G1_2.q(
                    onClick, null, false, null, null, null, null, null, null,
                    ComposableCache.lambdaTwo, composer, 805306368, 510,
                )
            }
            3 -> {
                if ((changed and 0x0000_000b) == 0x0000_0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else G1_2.j(onClick, null, false, null, null, CallPreferenceKeys.keyThree, composer, 196608, 30)
            }
            4 -> {
                if ((changed and 0x0000_000b) == 0x0000_0002 && composer.skipping) {
                    // The nested slot uses mode 3, which ends at G1_2.j and never builds another
                    // ComposeSlot, so the nesting stays one level deep.
                    composer.skipToGroupEnd()
                } else n0.O_2.b(
                    CallPreferenceKeys.keyFour,
                    null,
                    x0.b_2.c(-1437841655, ComposeSlot(onClick, 3), composer),
                    null, null, null, composer, 390, 122,
                )
            }
            else -> {
                if ((changed and 0x0000_000b) == 0x0000_0002 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else G1_2.q(
                    onClick, null, false, null, null, null, null, null, null,
                    CommonComposables.textButtonContent, composer, 805306368, 510,
                )
            }
        }
    }
}
