/*
 * Adapts Room's open-helper delegate so that subclasses implement every lifecycle callback against
 * the SqlDatabase wrapper instead of SupportSQLiteDatabase. Each final override wraps the database
 * Room hands in and forwards it to the matching abstract method.
 */
package openhelper

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import sqlite.SqlDatabase
import support.S3ClientCompanion

/**
 * Room's open-helper delegate whose callbacks receive the database as [SqlDatabase].
 */
abstract class OpenHelperDelegate(version: Int) : RoomOpenHelper.Delegate(version) {
    abstract fun createAllTables(db: SqlDatabase)
    abstract fun dropAllTables(db: SqlDatabase)
    abstract fun onCreate(db: SqlDatabase)
    abstract fun onOpen(db: SqlDatabase)
    abstract fun onPreMigrate(db: SqlDatabase)
    abstract fun onValidateSchema(db: SqlDatabase): S3ClientCompanion

    /**
     * The overrides are final, so a subclass can only supply the SqlDatabase forms, and each call
     * builds a new wrapper.
     */
    final override fun createAllTables(db: SupportSQLiteDatabase) = createAllTables(SqlDatabase(db))
    final override fun dropAllTables(db: SupportSQLiteDatabase) = dropAllTables(SqlDatabase(db))
    final override fun onCreate(db: SupportSQLiteDatabase) = onCreate(SqlDatabase(db))
    final override fun onOpen(db: SupportSQLiteDatabase) = onOpen(SqlDatabase(db))
    final override fun onPreMigrate(db: SupportSQLiteDatabase) = onPreMigrate(SqlDatabase(db))
    /**
     * The returned S3ClientCompanion reaches Room as the declared ValidationResult, so it must be
     * a subtype of it.
     */
    final override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        onValidateSchema(SqlDatabase(db))
}
