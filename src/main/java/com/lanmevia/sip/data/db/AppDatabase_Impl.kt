/*
 * Supplies Room with what it needs to open and watch the app database. createOpenHelper wraps a
 * RoomOpenHelper in the configured SQLite helper factory, createInvalidationTracker lists the
 * seven tables Room watches, and clearAllTables empties those same seven tables. Each DAO getter
 * builds its object on the first call and caches it in a volatile field, so later calls get the
 * same instance. No type converters, auto-migration specs or auto-migrations are declared.
 */
package com.lanmevia.sip.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper

import channels.ChannelHolder

import contacts.ClientProvider

import dao.BlfKeyDao
import dao.CallLogDao
import dao.CallTranscriptDao
import dao.ChannelTestDao
import dao.ConnSampleDao
import dao.ContactDao
import dao.SipAccountDao

import events.EventHandler

import app.db.schema.RoomSchemaDelegate

import storage.DaoImpl

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Room implementation of [AppDatabase]: lazily created DAOs, the open
 * helper, the invalidation tracker and table clearing.
 */
class AppDatabase_Impl : AppDatabase() {

    @Volatile private var _sipAccountDao: SipAccountDao? = null
    @Volatile private var _callLogDao: CallLogDao? = null
    @Volatile private var _blfKeyDao: BlfKeyDao? = null
    @Volatile private var _connSampleDao: ConnSampleDao? = null
    @Volatile private var _channelTestDao: ChannelTestDao? = null
    @Volatile private var _contactDao: ContactDao? = null
    @Volatile private var _callTranscriptDao: CallTranscriptDao? = null

    /**
     * Room calls this when the database is first opened. The two hash strings go to RoomOpenHelper
     * unchanged, and Room uses them to check the schema of the file it opens.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper = RoomOpenHelper(
            config,
            RoomSchemaDelegate(this),
            "fbb1f25f9d82e1563ac5cd74444a9902",
            "37df8b266321af6bed3f0940f9da5e96",
        )
        // The final false is the no-backup-directory flag, so the database file stays in the
        // normal database location.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(config.context, config.name, openHelper, false),
        )
    }

    /**
     * The two empty maps declare no shadow tables and no views. The seven names must match the
     * tables that clearAllTables deletes from.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        HashMap<String, String>(0),
        HashMap<String, Set<String>>(0),
        "sip_accounts",
        "call_log",
        "blf_keys",
        "conn_samples",
        "channel_tests",
        "contacts",
        "call_transcripts",
    )

    /**
     * Must run off the main thread. It deletes rows table by table rather than dropping tables, so
     * the schema and the Room hashes stay intact.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `sip_accounts`")
            db.execSQL("DELETE FROM `call_log`")
            db.execSQL("DELETE FROM `blf_keys`")
            db.execSQL("DELETE FROM `conn_samples`")
            db.execSQL("DELETE FROM `channel_tests`")
            db.execSQL("DELETE FROM `contacts`")
            db.execSQL("DELETE FROM `call_transcripts`")
            // If any DELETE throws before this line, endTransaction in the finally block rolls
            // back all seven deletes, so the tables are never left partly cleared.
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Checkpointing the WAL moves freed pages into the main file, so the VACUUM below can
            // shrink it.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. If a caller still holds an outer
            // transaction, the VACUUM is skipped and the rows stay deleted.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Every DAO maps to an empty list, meaning none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = hashMapOf(
        SipAccountDao::class.java to Collections.emptyList<Class<*>>(),
        CallLogDao::class.java to Collections.emptyList<Class<*>>(),
        BlfKeyDao::class.java to Collections.emptyList<Class<*>>(),
        ConnSampleDao::class.java to Collections.emptyList<Class<*>>(),
        ChannelTestDao::class.java to Collections.emptyList<Class<*>>(),
        ContactDao::class.java to Collections.emptyList<Class<*>>(),
        CallTranscriptDao::class.java to Collections.emptyList<Class<*>>(),
    )

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val set = HashSet<Class<out AutoMigrationSpec>>()
        return set
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = ArrayList()

    /**
     * Double-checked lazy creation. The unlocked read serves the common case, and the second null
     * check under the lock stops two racing threads from each building an instance. The later
     * getters follow the same pattern.
     */
    override fun sipAccountDao(): SipAccountDao {
        if (_sipAccountDao != null) return _sipAccountDao!!
        synchronized(this) {
            if (_sipAccountDao == null) _sipAccountDao = ChannelHolder(this, 6)
            return _sipAccountDao!!
        }
    }

    override fun callLogDao(): CallLogDao {
        if (_callLogDao != null) return _callLogDao!!
        synchronized(this) {
            if (_callLogDao == null) _callLogDao = EventHandler(this, 21)
            return _callLogDao!!
        }
    }

    override fun blfKeyDao(): BlfKeyDao {
        if (_blfKeyDao != null) return _blfKeyDao!!
        synchronized(this) { if (_blfKeyDao == null) _blfKeyDao = ChannelHolder(this, 5); return _blfKeyDao!! }
    }
    override fun connSampleDao(): ConnSampleDao {
        if (_connSampleDao != null) return _connSampleDao!!
        synchronized(this) { if (_connSampleDao == null) _connSampleDao = EventHandler(this, 22); return _connSampleDao!! }
    }
    override fun channelTestDao(): ChannelTestDao {
        if (_channelTestDao != null) return _channelTestDao!!
        synchronized(this) { if (_channelTestDao == null) _channelTestDao = DaoImpl(this, 11); return _channelTestDao!! }
    }
    override fun contactDao(): ContactDao {
        if (_contactDao != null) return _contactDao!!
        synchronized(this) { if (_contactDao == null) _contactDao = ClientProvider(this); return _contactDao!! }
    }
    override fun callTranscriptDao(): CallTranscriptDao {
        if (_callTranscriptDao != null) return _callTranscriptDao!!
        synchronized(this) { if (_callTranscriptDao == null) _callTranscriptDao = DaoImpl(this, 10); return _callTranscriptDao!! }
    }
}
