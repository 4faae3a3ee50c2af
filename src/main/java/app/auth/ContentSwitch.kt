/*
 * Composable lambda that picks a caption by variant: 0 gives primaryText, 1 or 2 give
 * secondaryText, and any other value gives tertiaryText. It passes the text to n0.r5_2.b, or skips
 * when the composer reports nothing changed.
 */
package app.auth

import androidx.compose.runtime.Composer

internal class CaptionContent(
    private val captions: CaptionStrings,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = when (variant) {
            0 -> {
                captions.primaryText
            }

            1, 2 -> {
                captions.secondaryText
            }

            else -> {
                captions.tertiaryText
            }
        }
        n0.r5_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
