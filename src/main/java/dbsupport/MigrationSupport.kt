package dbsupport

import androidx.room.util.dropFtsSyncTriggers
import sqlite.SqlDatabase

/**
 * Step run before migrations: drops the FTS sync triggers Room recreates on open.
 */
object MigrationSupport {
    @JvmStatic
    fun prepare(db: SqlDatabase) = dropFtsSyncTriggers(db)
}
