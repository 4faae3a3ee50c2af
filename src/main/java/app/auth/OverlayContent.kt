package app.auth

import androidx.compose.runtime.Composer
import app.auth.OverlayContent

/**
 * Recomposition lambda that calls OverlayContent again with the captured values. It passes changed
 * with its low bit set through p0.d_2.Z and ignores changedFlags.
 */
internal class OverlayContentRecomposer(
    private val enabled: Boolean,
    private val callback: OverlayCallback,
    private val key: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        OverlayContent(
            enabled, callback,
            key,
            composer,
            p0.d_2.Z(
                changed or 1
            )
        )
    }
}
