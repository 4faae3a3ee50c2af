/*
 * Returns its argument, throwing NullPointerException when that argument is null.
 */
package checks

object NullChecks {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
