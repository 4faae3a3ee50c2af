package app.feature

import app.enums.EnumEntries

/** Builds the [EnumEntries] an enum class keeps for its getEntries(). */
object EnumEntriesFactory {
    /** The constants of [values], in their order; later changes to the array do not reach the list. */
    @JvmStatic
    fun <E : Enum<E>> of(values: Array<E>): EnumEntries<E> = EnumEntries(values.toList())
}
