@file:Suppress("ClassName", "unused")

package o8

import com.google.mlkit.vision.barcode.common.Barcode

/* R8 names of package o8: ML Kit barcode results. */

typealias a_2 = Barcode

/** The barcode's source, whose `j()` is the raw value: the barcode itself here. */
val Barcode.a: Barcode get() = this

/** `getRawValue()`. */
fun Barcode.j(): String? = rawValue

/** `getBoundingBox()`. */
val Barcode.b: android.graphics.Rect? get() = boundingBox
