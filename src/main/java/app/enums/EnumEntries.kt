package app.enums

/** The constants of an enum class as a read-only list, in declaration order (the enums' `$ENTRIES`). */
class EnumEntries<E : Enum<E>>(private val constants: List<E>) : List<E> by constants
