/*
 * Embeds a QR-only barcode camera view that decodes continuously in Compose, and forwards each
 * decoded text to a callback while scanning is enabled.
 */
package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.fillMaxSize
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

/** The icon of the scan intro. */
fun scanIcon(): ImageVector = Icons.Filled.Search

/**
 * The live camera preview decoding QR codes; each code read while [enabled] goes to [onScan].
 * [showFrame] draws the viewfinder.
 */
@Composable
fun QrScanner(enabled: Boolean, onScan: (String) -> Unit, showFrame: Boolean) {
    val context = LocalContext.current
    // These are held as updated state because the decode callback is built only once; it reads the
    // latest enabled flag and onScan without rebuilding the view.
    val currentEnabled = rememberUpdatedState(enabled)
    val currentOnScan = rememberUpdatedState(onScan)
    val view = remember {
        DecoratedBarcodeView(context).apply {
            barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
            // Results with null text are dropped.
            decodeContinuous { result -> if (currentEnabled.value) result.text?.let { currentOnScan.value(it) } }
        }
    }
    // Starts the camera when the view enters composition and pauses it when the view leaves.
    DisposableEffect(view) {
        view.resume()
        onDispose { view.pause() }
    }
    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden viewfinder keeps its
    // layout space.
    AndroidView(factory = { view }, modifier = Modifier.fillMaxSize(), update = { it.viewFinder.visibility = if (showFrame) 0 else 4 })
}
