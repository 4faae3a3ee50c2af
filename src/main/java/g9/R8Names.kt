@file:Suppress("ClassName", "unused")

package g9

/* R8 names of package g9: the Kotlin runtime's platform SDK version. */

object a_2 {
    /** `android.os.Build.VERSION.SDK_INT`, or null where it can't be read. */
    @JvmField
    val a: Int? = runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
        .getOrNull()
}
