package E1

import android.content.Context
import androidx.core.content.ContextCompat

/** androidx.core.content.ContextCompat */
object b_2 {
    /** ContextCompat.getSystemService(context, serviceClass) */
    @JvmStatic
    fun <T> b(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)
}
