package L1

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/** androidx.core.os.BundleApi21ImplKt: the Size and SizeF puts of bundleOf. */
object c_2 {
    @JvmStatic
    fun a(bundle: Bundle, key: String, value: Size) = bundle.putSize(key, value)

    @JvmStatic
    fun b(bundle: Bundle, key: String, value: SizeF) = bundle.putSizeF(key, value)
}
