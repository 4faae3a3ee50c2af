package app.dialer

/**
 * One entry of the dialer's list: its id, the number or address it calls ([target], none yet for
 * a new entry), whether it is the primary one, and its items.
 */
data class Entry(val id: String, val target: String?, val primary: Boolean, val items: List<Any?>) {
    /** The form the list's add action calls: the last argument is the compiler's default-argument mask. */
    constructor(id: String, target: String?, primary: Boolean, items: List<Any?>, defaults: Int) :
        this(id, target, primary, items)
}

/** A row of the list shows one [Entry]. */
typealias EntryRow = Entry
