package app.dialer.ui

import android.database.Cursor

/**
 * Cursor column lookups for the DAO readers.
 */
object ThemeColors {
    /** Index of [name] in [cursor]; throws IllegalArgumentException when the column is absent. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
