package app.qr

import androidx.compose.runtime.MutableState

/** Opens (kind 13) or closes (kind 12) the QR sign-in screen. */
class QrAction(private val kind: Int, private val showQrScanner: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showQrScanner.value = kind == 13
    }
}
