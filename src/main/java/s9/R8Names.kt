@file:Suppress("ClassName", "FunctionName", "unused")

package s9

/* R8 names of package s9: kotlin.text. */

/** StringsKt. */
object j {
    /** `isBlank()`. */
    @JvmStatic
    fun H(text: CharSequence): Boolean = text.isBlank()

    /** `contains(other, ignoreCase)`. */
    @JvmStatic
    fun u(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** `trim()`. */
    @JvmStatic
    fun x(text: String): String = text.trim()
}

/** StringsKt (JVM part). */
object q_2 {
    /** `startsWith(prefix)`. */
    @JvmStatic
    fun j(text: String, prefix: String): Boolean = text.startsWith(prefix)
}
