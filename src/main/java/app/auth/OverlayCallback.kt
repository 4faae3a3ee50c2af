package app.auth

import androidx.compose.runtime.Composer
import p0.invokeComposable
import widgets.QrScanner

/** What the scan overlay hands each code it reads to: [QrScanner]'s onScan. */
typealias OverlayCallback = (String) -> Unit

/** The scan overlay, [QrScanner], as compiled code calls it: with the composer and its changed flags. */
fun OverlayContent(enabled: Boolean, onScan: OverlayCallback, showFrame: Boolean, composer: Composer, changed: Int) =
    invokeComposable(composer) { QrScanner(enabled, onScan, showFrame) }
