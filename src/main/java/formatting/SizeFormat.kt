package formatting

object SizeFormat {
    /** A byte count as text, e.g. "1536 bytes". */
    @JvmStatic
    fun format(bytes: Long): String = "$bytes bytes"
}
