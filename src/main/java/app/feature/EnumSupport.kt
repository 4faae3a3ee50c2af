package app.feature

import app.enums.EnumEntries

/** Builds the `$ENTRIES` list of an enum class from its `values()`. */
object EnumSupport {
    @JvmStatic
    fun <E : Enum<E>> entriesOf(values: Array<E>): EnumEntries<E> = EnumEntries(values.toList())
}
