package app.text

/**
 * String building helpers.
 */
object StringFormatter {
    /** A builder that already holds [start]. */
    @JvmStatic
    fun startBuilder(start: String): StringBuilder = StringBuilder().append(start)

    /** [start] + [value] + [end]. */
    @JvmStatic
    fun concat(start: String, value: Int, end: String): String = start + value + end
}
