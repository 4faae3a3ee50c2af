package app.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.crm2.Translations
import p0.invokeComposable

/** The compiled label ComposeSlot (its last kind) shows in its button. No code tells which words: the common "Retry". */
object CommonComposables {
    val textButtonContent: (RowScope, Composer, Int) -> Unit = { _, composer, _ ->
        invokeComposable(composer) { Text(Translations.english.common.retry) }
    }
}
