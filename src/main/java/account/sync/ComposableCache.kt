package account.sync

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import p0.invokeComposable

/** The compiled contents ComposeSlot shows: [lambdaOne] in its icon button (kind 1), [lambdaTwo] in its button (kind 2). No code tells which icon or words: the editor's back arrow and its save label. */
object ComposableCache {
    val lambdaOne: (Composer, Int) -> Unit = { composer, _ -> invokeComposable(composer) { FormLabels.BackButton() } }
    val lambdaTwo: (RowScope, Composer, Int) -> Unit = { scope, composer, _ -> invokeComposable(composer) { ButtonLabels.SaveButton(scope) } }
}
