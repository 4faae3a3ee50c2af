package scanner

/** The code boxes found in one camera frame (ContourLambda kind 3 draws them): BarcodeTracker's result. */
typealias ScanOverlay = app.auth.BoxesResult
