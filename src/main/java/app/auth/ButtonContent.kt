/*
 * Supplies text content for a row-scoped composable slot. The Compose runtime calls invoke with
 * the row scope, the current Composer and change flags. The mode fixed at construction decides
 * which string from texts becomes the first argument of r5_2.b. Modes 0, 1 and 2 select
 * primaryText, secondaryText and tertiaryText.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import n0.r5_2

/** Text content for the buttons; [mode] picks which label of [texts] is shown. */
class ButtonContent(
    private val texts: ScreenTexts,
    private val mode: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the change flags masked with 0x51 equal 0x10 and the composer reports it is
                // skipping, the whole group is skipped, so an unchanged slot emits nothing on
                // recomposition.
                if ((changed and 0x0000_0051) == 0x0000_0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else r5_2.b(
                    texts.primaryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070,
                )
            }
            1 -> {
                if ((changed and 0x0000_0051) == 0x0000_0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else r5_2.b(
                    texts.secondaryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070,
                )
            }
            2 -> {
                if ((changed and 0x0000_0051) == 0x0000_0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else r5_2.b(
                    texts.tertiaryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070,
                )
            }
            else -> {
                // Any mode outside 0 to 2, for example 7, lands here and passes secondaryText
                // exactly as mode 1 does.
                if ((changed and 0x0000_0051) == 0x0000_0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else r5_2.b(
                    texts.secondaryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070,
                )
            }
        }
    }
}
