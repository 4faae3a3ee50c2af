@file:Suppress("ClassName", "unused")

package f9

import java.lang.reflect.Method

/* R8 names of package f9: the Kotlin runtime's reflective access to suppressed exceptions (JDK 7 API). */

object a_2 {
    /** `Throwable.addSuppressed`, when the runtime has it. */
    @JvmField
    val a: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }

    /** `Throwable.getSuppressed`, when the runtime has it. */
    @JvmField
    val b: Method? = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
}
