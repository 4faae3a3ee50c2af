package geometry

/** zxing's `ResultPoint`. */
typealias GridPoint = com.google.zxing.ResultPoint

/** zxing's `NotFoundException`. */
typealias PointNotFoundException = com.google.zxing.NotFoundException
