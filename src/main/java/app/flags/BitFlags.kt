package app.flags

/**
 * Bit-flag value. [toString] lists the known flags contained in it, joined by "|".
 */
abstract class BitFlags(val value: Int) {

    companion object {
        /** All defined flags. */
        val ALL: Set<BitFlags> = setOf(FlagA, FlagB, FlagC)

        /** A combined value with every flag set. */
        val COMBINED: Combined = Combined(ALL.sumOf { it.value })
    }

    /** Check whether this flags value contains [flag]. */
    operator fun contains(flag: BitFlags): Boolean = (flag.value and this.value) != 0

    /**
     * Equality goes by value alone, so any two subclasses with the same bits are equal; hashCode
     * returns value to stay consistent.
     */
    final override fun equals(other: Any?): Boolean =
        other is BitFlags && this.value == other.value

    final override fun hashCode(): Int = value

    override fun toString(): String = ALL.filter { contains(it) }.joinToString("|")
}
