package matrix

/** zxing's `BitMatrix`. */
typealias BitGrid = com.google.zxing.common.BitMatrix
