/*
 * Gives Room the open helper, invalidation tracker, table clearing and DAO for a database with the
 * single table reconnect_events. The DAO is built on the first call to dao() and cached in a
 * volatile field. clearAllTables deletes from the same table the tracker watches, and declares no
 * type converters or migrations.
 */
package com.lanmevia.sip.reliability

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import dao.InsertAdapter
import dao.SqlStatement

import journal.ReconnectEventDao

import reconnect.ReconnectEventDaoImpl

import app.db.schema.RoomSchemaDelegate

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Room implementation of [ReconnectJournalDb], a single-table database
 * holding the `reconnect_events` rows.
 */
class ReconnectJournalDb_Impl : ReconnectJournalDb() {

    /**
     * Volatile so the unlocked check in dao() sees an instance that another thread published under
     * the lock.
     */
    @Volatile
    private var _reconnectEventDao: ReconnectEventDao? = null

    override fun dao(): ReconnectEventDao {
        if (_reconnectEventDao != null) return _reconnectEventDao!!
        synchronized(this) {
            if (_reconnectEventDao == null) {
                val eventDao = ReconnectEventDaoImpl(this)
                // Built alongside the DAO; only their construction is needed.
                InsertAdapter(this, 14)
                SqlStatement(this, 21)
                // The field is set only after all three constructors return. If one of them
                // throws, the field stays null and the next call to dao() tries again.
                _reconnectEventDao = eventDao
            }
            return _reconnectEventDao!!
        }
    }

    /**
     * Empty shadow-table and view maps. reconnect_events is the only table watched, and it matches
     * the table cleared below.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        HashMap<String, String>(0),
        HashMap<String, Set<String>>(0),
        "reconnect_events",
    )

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    /**
     * Throws if called on the main thread. The delete runs in a transaction, so a failure rolls it
     * back.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `reconnect_events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The WAL checkpoint runs before VACUUM so freed pages reach the main file. VACUUM is
            // skipped while a caller's outer transaction is still open, because SQLite refuses it
            // there.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        return hashMapOf(
            ReconnectEventDao::class.java to Collections.emptyList<Class<*>>(),
        )
    }

    /**
     * The hash strings go to RoomOpenHelper as given. The false flag keeps the file out of the
     * no-backup directory.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(
            config,
            RoomSchemaDelegate(this),
            "b9868143eea91d727057e021dc3156d1",
            "01988001a9861179de6f351ce8247ebd",
        )
        val _helperConfiguration = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            _openCallback,
            false,
        )
        return config.sqliteOpenHelperFactory.create(_helperConfiguration)
    }
}
