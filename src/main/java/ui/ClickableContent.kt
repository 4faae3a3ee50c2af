package ui

import account.sync.FormLabels
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import p0.invokeComposable

/** Content with a click; kind 1 is the editor's back button, which runs [onClick]. */
class ClickableContent(private val onClick: () -> Unit, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        if (kind == 1) IconButton(onClick = onClick) { FormLabels.BackButton() }
    }
}
