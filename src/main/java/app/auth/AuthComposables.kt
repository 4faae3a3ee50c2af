package app.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.crm2.Translations
import p0.invokeComposable

/** The compiled icon ComposeSlot (kind 0) shows in its icon button. No code tells which icon: a close mark, as on the QR sign-in screen. */
object AuthComposables {
    val iconContent: (Composer, Int) -> Unit = { composer, _ ->
        invokeComposable(composer) { Icon(Icons.Filled.Close, contentDescription = Translations.english.common.cancel) }
    }
}
