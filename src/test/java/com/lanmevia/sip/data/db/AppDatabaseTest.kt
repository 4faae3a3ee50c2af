/*
 * Checks the Room databases that SipCore opens: the main one must be at schema version 13, and the
 * journal must live in voip-journal.db. The second test writes a version-1 file by hand with raw
 * SQLite and then lets AppDatabase.build open it, so the migration chain from 1 to 13 runs over a
 * real row rather than an empty schema.
 */
package com.lanmevia.sip.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.lifecycle.SipCore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun bothDatabasesOpenThroughSipCore() {
        SipCore.install(context, null)
        // Reading writableDatabase forces Room to open and migrate the file, so version reports
        // what was actually set on disk.
        assertEquals(13, SipCore.getDatabase().openHelper.writableDatabase.version)
        assertEquals("voip-journal.db", SipCore.logger.openHelper.writableDatabase.path!!.substringAfterLast('/'))
    }

    @Test
    fun version1FileMigratesTo13() {
        // This is the same path Room uses, so build() finds this file. mkdirs is needed because
        // the databases directory may not exist yet.
        val file = context.getDatabasePath(AppDatabase.NAME).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `sip_accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `displayName` TEXT NOT NULL, `username` TEXT NOT NULL, `domain` TEXT NOT NULL, `password` TEXT NOT NULL, `transport` TEXT NOT NULL, `proxyHost` TEXT NOT NULL, `proxyPort` INTEGER NOT NULL, `registerEnabled` INTEGER NOT NULL, `expiresSec` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
            old.execSQL("CREATE TABLE `call_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `remoteAddress` TEXT NOT NULL, `remoteDisplayName` TEXT NOT NULL, `direction` TEXT NOT NULL, `startedAtEpochMs` INTEGER NOT NULL, `durationSec` INTEGER NOT NULL, `status` TEXT NOT NULL)")
            old.execSQL("INSERT INTO sip_accounts (displayName, username, domain, password, transport, proxyHost, proxyPort, registerEnabled, expiresSec, enabled, sortOrder) VALUES ('Office', '101', 'pbx.example', 'pw', 'UDP', '', 0, 1, 3600, 1, 0)")
            // Setting user_version to 1 is what makes Room run every migration from 1 when the
            // file is opened.
            old.version = 1
        }
        val db = AppDatabase.Companion.build(context)
        db.openHelper.readableDatabase.query("SELECT username, remoteKey, deviceTransport FROM sip_accounts").use { c ->
            c.moveToFirst()
            assertEquals("101", c.getString(0))
            // remoteKey did not exist in version 1, so the migrated row holds an empty string
            // there while username keeps its value.
            assertEquals("", c.getString(1))
        }
        assertEquals(13, db.openHelper.readableDatabase.version)
        db.close()
    }
}
