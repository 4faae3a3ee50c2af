package sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The open database as the schema delegate sees it: every call goes to the wrapped
 * [SupportSQLiteDatabase], and [execSql] runs one statement.
 */
class SqlDatabase(val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
    fun execSql(sql: String) = db.execSQL(sql)
}
