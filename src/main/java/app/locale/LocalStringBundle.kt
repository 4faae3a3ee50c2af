package app.locale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.feature.LocaleStrings

/** The call texts a screen reads while it composes: the bundle of the device language. */
object LocalStringBundle {
    val current: StringBundle
        @Composable
        @ReadOnlyComposable
        get() = LocaleStrings.current()
}
