package rectangle

/** zxing's `WhiteRectangleDetector`. */
typealias RectangleDetector = com.google.zxing.common.detector.WhiteRectangleDetector
