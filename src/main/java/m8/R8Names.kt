@file:Suppress("ClassName", "unused")

package m8

import com.google.mlkit.vision.barcode.BarcodeScanner

/* R8 names of package m8: the ML Kit barcode scanner. */

typealias a_2 = BarcodeScanner
