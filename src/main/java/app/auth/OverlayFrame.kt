package app.auth

/** Scanned codes together with the size of the source frame they were found in. */
internal data class OverlayFrame(val codes: List<com.google.mlkit.vision.barcode.common.Barcode>, val srcW: Int, val srcH: Int)
