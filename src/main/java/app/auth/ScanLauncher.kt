/*
 * Starts one ActivityResultLauncher with an argument chosen by mode. Mode 0 passes the camera
 * permission string, and any other mode passes a ScanOptions configured for QR codes.
 */
package app.auth

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import com.journeyapps.barcodescanner.ScanOptions

/** Requests the camera permission or starts the QR scanner, depending on [mode]. */
class ScanLauncher(
    private val onCamera: ActivityResultLauncher<Any>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> onCamera.launch(Manifest.permission.CAMERA)
            else -> onCamera.launch(
                ScanOptions().apply {
                    // Limiting the formats to QR_CODE keeps the scanner from reporting other
                    // barcode types.
                    setDesiredBarcodeFormats(listOf(ScanOptions.QR_CODE))
                    setPrompt("Наведите камеру на QR-код с настройками")
                    setBeepEnabled(false)
                    setOrientationLocked(false)
                },
            )
        }
    }
}
