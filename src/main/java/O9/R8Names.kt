@file:Suppress("ClassName", "unused")

package O9

import java.io.Closeable
import okhttp3.internal.closeQuietly

/* R8 names of package O9: okhttp3.internal. */

/** okhttp3.internal.Util */
object f {
    /** Closeable.closeQuietly() */
    @JvmStatic
    fun b(closeable: Closeable) = closeable.closeQuietly()
}
