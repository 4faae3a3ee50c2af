/*
 * Builds Room's insert statements for seven tables behind one adapter, with the table fixed by
 * kind at construction. createQuery picks the SQL and bind fills its placeholders by index from
 * the matching entity type, so the two whens must agree on kind, column count and column order.
 * bind casts the entity to the type its kind expects, and an entity of another type throws
 * ClassCastException. Account columns are bound by bindAccount, which the update statement reuses.
 */
package app.calls2

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import journal.ReconnectEventEntity

/**
 * Insert statement of one table, chosen by kind: 0 sip_accounts, 1 blf_keys, 2 call_log,
 * 3 conn_samples, 5 contacts, 14 reconnect_events, any other call_transcripts. An id of 0 is bound as
 * NULL, so SQLite assigns the next id. A transcript replaces the row of the same callId.
 */
class TargetResolver(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {

    /**
     * Every statement except the transcript one uses OR ABORT. A constraint conflict, such as an
     * explicit id already in the table, makes the insert fail with an exception instead of
     * replacing the row.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR ABORT INTO `sip_accounts` (`id`,`displayName`,`username`,`domain`,`authUserId`,`useAuthId`,`password`,`ha1`,`transport`,`proxyHost`,`proxyPort`,`outboundProxyEnabled`,`registerEnabled`,`makeCallWithoutReg`,`expiresSec`,`natKeepAliveSec`,`avpfRrInterval`,`natPolicy`,`stunServer`,`turnServer`,`turnUsername`,`turnPassword`,`mediaEncryption`,`mediaEncryptionMandatory`,`verifyTlsCertificate`,`transportFallbackEnabled`,`avpfEnabled`,`dtmfMode`,`audioCodecPriority`,`videoEnabled`,`autoAnswerEnabled`,`autoAnswerDelaySec`,`blfEnabled`,`blfNumbers`,`mwiEnabled`,`mwiMailbox`,`ringtoneUri`,`pushNotificationEnabled`,`useSystemTelecom`,`enabled`,`sortOrder`,`remoteKey`,`deviceTransport`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR ABORT INTO `blf_keys` (`id`,`accountId`,`number`,`label`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)"
        2 -> "INSERT OR ABORT INTO `call_log` (`id`,`accountId`,`remoteAddress`,`remoteDisplayName`,`direction`,`startedAtEpochMs`,`durationSec`,`status`,`source`,`remoteId`,`hasTranscript`,`pbxCallId`,`callRef`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        3 -> "INSERT OR ABORT INTO `conn_samples` (`id`,`accountId`,`identity`,`atEpochMs`,`up`,`state`,`sipCode`,`transport`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        5 -> "INSERT OR ABORT INTO `contacts` (`id`,`name`,`number`,`secondaryNumber`,`ringtoneUri`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)"
        14 -> "INSERT OR ABORT INTO `reconnect_events` (`id`,`at`,`reason`,`detail`,`livedMs`,`net`,`screenOn`,`liveCalls`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `call_transcripts` (`id`,`callId`,`accountId`,`remoteAddress`,`startedAtEpochMs`,`text`,`updatedAtEpochMs`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            // The id binds at index 1, as in every other branch. bindAccount's returned index is
            // not needed here because the insert has no WHERE clause.
            0 -> bindAccount(statement, entity as SipAccountEntity)
            1 -> {
                val key = entity as BlfKeyEntity
                statement.bindLong(1, key.id)
                statement.bindLong(2, key.accountId)
                statement.bindString(3, key.number)
                statement.bindString(4, key.label)
                statement.bindLong(5, key.sortOrder.toLong())
            }
            2 -> {
                val call = entity as CallLogEntity
                statement.bindLong(1, call.id)
                statement.bindLong(2, call.accountId)
                statement.bindString(3, call.remoteAddress)
                statement.bindString(4, call.remoteDisplayName)
                statement.bindString(5, call.direction)
                statement.bindLong(6, call.startedAtEpochMs)
                statement.bindLong(7, call.durationSec.toLong())
                statement.bindString(8, call.status)
                statement.bindString(9, call.source)
                statement.bindString(10, call.remoteId)
                // SQLite has no boolean type, so flags are stored as 1 or 0. The same holds for up
                // in conn_samples.
                statement.bindLong(11, if (call.hasTranscript) 1L else 0L)
                statement.bindString(12, call.pbxCallId)
                statement.bindString(13, call.callRef)
            }
            3 -> {
                val sample = entity as ConnSampleEntity
                statement.bindLong(1, sample.id)
                statement.bindLong(2, sample.accountId)
                statement.bindString(3, sample.identity)
                statement.bindLong(4, sample.atEpochMs)
                statement.bindLong(5, if (sample.up) 1L else 0L)
                statement.bindString(6, sample.state)
                statement.bindLong(7, sample.sipCode.toLong())
                statement.bindString(8, sample.transport)
            }
            5 -> {
                val contact = entity as CallHandler
                statement.bindLong(1, contact.id)
                statement.bindString(2, contact.name)
                statement.bindString(3, contact.number)
                statement.bindString(4, contact.secondaryNumber)
                statement.bindString(5, contact.ringtoneUri)
                // description is a nullable String, so it must be checked before bindString, whose
                // parameter is a non-null String. A null description is stored as NULL.
                val description = contact.description
                if (description == null) statement.bindNull(6) else statement.bindString(6, description)
            }
            14 -> {
                val event = entity as ReconnectEventEntity
                statement.bindLong(1, event.id)
                statement.bindLong(2, event.at)
                statement.bindString(3, event.reason)
                val detail = event.detail
                if (detail == null) statement.bindNull(4) else statement.bindString(4, detail)
                statement.bindLong(5, event.livedMs)
                statement.bindString(6, event.net)
                val screenOn = event.screenOn
                // screenOn is a nullable Boolean, so it maps to three column values: NULL, 1 for
                // true and 0 for false.
                if (screenOn == null) statement.bindNull(7) else statement.bindLong(7, if (screenOn) 1L else 0L)
                statement.bindLong(8, event.liveCalls.toLong())
            }
            else -> {
                // Any kind not listed above, 4 for example, lands here and must be given a
                // CallTranscriptEntity.
                val transcript = entity as CallTranscriptEntity
                statement.bindLong(1, transcript.id)
                statement.bindString(2, transcript.callId)
                statement.bindLong(3, transcript.accountId)
                statement.bindString(4, transcript.remoteAddress)
                statement.bindLong(5, transcript.startedAtEpochMs)
                statement.bindString(6, transcript.text)
                statement.bindLong(7, transcript.updatedAtEpochMs)
            }
        }
    }

    companion object {
        /** Binds the 43 sip_accounts columns in table order from index 1; returns the next index. */
        @JvmStatic
        fun bindAccount(statement: SupportSQLiteStatement, a: SipAccountEntity): Int {
            // The local helpers capture i, so each call binds at the current index and then
            // advances it. The order of the calls below must therefore match the sip_accounts
            // column list in both the insert SQL and the update SQL.
            var i = 1
            fun long(value: Long) = statement.bindLong(i++, value)
            fun flag(value: Boolean) = statement.bindLong(i++, if (value) 1L else 0L)
            fun text(value: String) = statement.bindString(i++, value)
            // Int fields are widened with toLong and flags become 1 or 0, because the statement
            // binds only longs, doubles, strings, blobs and nulls.
            long(a.id); text(a.displayName); text(a.username); text(a.domain); text(a.authUserId)
            flag(a.useAuthId); text(a.password); text(a.ha1); text(a.transport); text(a.proxyHost)
            long(a.proxyPort.toLong()); flag(a.outboundProxyEnabled); flag(a.registerEnabled)
            flag(a.makeCallWithoutReg); long(a.expiresSec.toLong()); long(a.natKeepAliveSec.toLong())
            long(a.avpfRrInterval.toLong()); text(a.natPolicy); text(a.stunServer); text(a.turnServer)
            text(a.turnUsername); text(a.turnPassword); text(a.mediaEncryption)
            flag(a.mediaEncryptionMandatory); flag(a.verifyTlsCertificate)
            flag(a.transportFallbackEnabled); flag(a.avpfEnabled); text(a.dtmfMode)
            text(a.audioCodecPriority); flag(a.videoEnabled); flag(a.autoAnswerEnabled)
            long(a.autoAnswerDelaySec.toLong()); flag(a.blfEnabled); text(a.blfNumbers)
            flag(a.mwiEnabled); text(a.mwiMailbox); text(a.ringtoneUri)
            flag(a.pushNotificationEnabled); flag(a.useSystemTelecom); flag(a.enabled)
            long(a.sortOrder.toLong()); text(a.remoteKey); text(a.deviceTransport)
            // After the 43rd binding (deviceTransport), i is 44, the next free placeholder. The
            // update statement uses that index for its WHERE id.
            return i
        }
    }
}
