package P1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

/** androidx.core.view.ViewCompat: window insets listener. */
object K_2 {
    /** ViewCompat.setOnApplyWindowInsetsListener(view, listener) */
    @JvmStatic
    fun u(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

/** androidx.core.view.ViewCompat: window insets animation callback. */
object W_2 {
    /** ViewCompat.setWindowInsetsAnimationCallback(view, callback) */
    @JvmStatic
    fun k(view: View, callback: WindowInsetsAnimationCompat.Callback?) =
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
