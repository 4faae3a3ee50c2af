package account.sync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import p0.invokeComposable

/** The failed live test dialog's button contents, as compiled button calls take them (RowScope, composer, flags). */
object NoiseSuppressionText {
    @JvmField
    val dismissLabel: (RowScope, Composer, Int) -> Unit = ButtonContent(ButtonLabels.CancelDialogButton)

    @JvmField
    val confirmLabel: (RowScope, Composer, Int) -> Unit = ButtonContent(ButtonLabels.SaveAnywayButton)
}

/** [label]'s content in a button's row. */
class ButtonContent(private val label: ButtonLabels) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = invokeComposable(composer) { label(scope) }
}
