@file:Suppress("ClassName", "unused")

package o8

import com.google.mlkit.vision.barcode.common.Barcode

/* R8 names of package o8: ML Kit barcode results. */

typealias a_2 = Barcode
