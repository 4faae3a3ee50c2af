/*
 * Moves the sipphone.db schema forward by exactly one version per instance. migrate picks a block
 * of CREATE TABLE, CREATE INDEX or ALTER TABLE statements by kind, and the two private helpers do
 * every column addition. A step only runs correctly after the steps before it, because it alters
 * tables that earlier versions created. For example, the 10 -> 11 step adds hasTranscript to
 * call_log, a table the 9 -> 10 step has already extended.
 */
package schema

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step of the sipphone.db schema, chosen by [kind]: each adds the tables and columns of the
 * next version, so chaining 1 -> 13 ends on the schema that RoomSchemaDelegate validates. Added
 * NOT NULL columns take an empty or zero default, so existing rows stay valid.
 */
class SchemaMigration(startVersion: Int, endVersion: Int, private val kind: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // The kind value is not the start version. Kinds 10 to 18 cover 1 -> 2 through 9 -> 10, 7
        // covers 10 -> 11 and 8 covers 11 -> 12. Any other kind falls to the else branch and runs
        // 12 -> 13. For example, kind 13 adds the eight media columns of step 4 -> 5.
        when (kind) {
            // 1 -> 2: BLF keys.
            10 -> db.execSQL("CREATE TABLE IF NOT EXISTS `blf_keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `number` TEXT NOT NULL, `label` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL)")
            // 2 -> 3: authentication id, HA1 and outbound proxy.
            11 -> {
                // Accounts that existed before this step read authUserId and ha1 as empty text and
                // the three flags as 0.
                addText(db, "sip_accounts", "authUserId")
                addInt(db, "sip_accounts", "useAuthId")
                addText(db, "sip_accounts", "ha1")
                addInt(db, "sip_accounts", "outboundProxyEnabled")
                addInt(db, "sip_accounts", "makeCallWithoutReg")
            }
            // 3 -> 4: NAT traversal.
            12 -> {
                // The integer settings of existing accounts start at 0, and the NAT, STUN and TURN
                // texts start empty.
                addInt(db, "sip_accounts", "natKeepAliveSec")
                addInt(db, "sip_accounts", "avpfRrInterval")
                addText(db, "sip_accounts", "natPolicy")
                addText(db, "sip_accounts", "stunServer")
                addText(db, "sip_accounts", "turnServer")
                addText(db, "sip_accounts", "turnUsername")
                addText(db, "sip_accounts", "turnPassword")
            }
            // 4 -> 5: media security, DTMF and codecs.
            13 -> {
                addText(db, "sip_accounts", "mediaEncryption")
                addInt(db, "sip_accounts", "mediaEncryptionMandatory")
                addInt(db, "sip_accounts", "verifyTlsCertificate")
                addInt(db, "sip_accounts", "transportFallbackEnabled")
                addInt(db, "sip_accounts", "avpfEnabled")
                addText(db, "sip_accounts", "dtmfMode")
                addText(db, "sip_accounts", "audioCodecPriority")
                addInt(db, "sip_accounts", "videoEnabled")
            }
            // 5 -> 6: answering, BLF/MWI, ringtone, push and telecom.
            14 -> {
                // The added columns of this step also start at their 0 or empty defaults, so
                // existing accounts begin with each of these options reading 0 or empty.
                addInt(db, "sip_accounts", "autoAnswerEnabled")
                addInt(db, "sip_accounts", "autoAnswerDelaySec")
                addInt(db, "sip_accounts", "blfEnabled")
                addText(db, "sip_accounts", "blfNumbers")
                addInt(db, "sip_accounts", "mwiEnabled")
                addText(db, "sip_accounts", "mwiMailbox")
                addText(db, "sip_accounts", "ringtoneUri")
                addInt(db, "sip_accounts", "pushNotificationEnabled")
                addInt(db, "sip_accounts", "useSystemTelecom")
            }
            // 6 -> 7: connection samples.
            15 -> {
                // IF NOT EXISTS turns the create into a no-op when the table is already there.
                // Every column is NOT NULL with no default, so each insert has to supply all of
                // them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conn_samples` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `identity` TEXT NOT NULL, `atEpochMs` INTEGER NOT NULL, `up` INTEGER NOT NULL, `state` TEXT NOT NULL, `sipCode` INTEGER NOT NULL, `transport` TEXT NOT NULL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_conn_samples_atEpochMs` ON `conn_samples` (`atEpochMs`)")
                // This index leads with accountId, so a query that filters on one account and
                // bounds or orders by time can use it. The single-column index above covers
                // conditions on time alone.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_conn_samples_accountId_atEpochMs` ON `conn_samples` (`accountId`, `atEpochMs`)")
            }
            // 7 -> 8: channel tests.
            16 -> {
                // Like conn_samples, every column is NOT NULL without a default.
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel_tests` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `identity` TEXT NOT NULL, `server` TEXT NOT NULL, `transport` TEXT NOT NULL, `atEpochMs` INTEGER NOT NULL, `ok` INTEGER NOT NULL, `quality` TEXT NOT NULL, `dnsMs` INTEGER NOT NULL, `resolvedIps` TEXT NOT NULL, `tcpAvgMs` INTEGER NOT NULL, `tcpJitterMs` INTEGER NOT NULL, `tcpLossPercent` INTEGER NOT NULL, `tlsHandshakeMs` INTEGER NOT NULL, `tlsCertInfo` TEXT NOT NULL, `sipOptionsAvgMs` INTEGER NOT NULL, `sipOptionsJitterMs` INTEGER NOT NULL, `sipOptionsLossPercent` INTEGER NOT NULL, `sipResponseCode` INTEGER NOT NULL, `natType` TEXT NOT NULL, `externalIp` TEXT NOT NULL, `detail` TEXT NOT NULL)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_channel_tests_atEpochMs` ON `channel_tests` (`atEpochMs`)")
            }
            // 8 -> 9: local contacts.
            17 -> db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `secondaryNumber` TEXT NOT NULL, `ringtoneUri` TEXT NOT NULL, `description` TEXT)")
            // 9 -> 10: cloud accounts and cloud call history.
            18 -> {
                // Rows that existed before this step get remoteKey, source and remoteId as empty
                // text.
                addText(db, "sip_accounts", "remoteKey")
                addText(db, "call_log", "source")
                addText(db, "call_log", "remoteId")
            }
            // 10 -> 11: transcripts.
            7 -> {
                db.execSQL("CREATE TABLE IF NOT EXISTS `call_transcripts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callId` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `remoteAddress` TEXT NOT NULL, `startedAtEpochMs` INTEGER NOT NULL, `text` TEXT NOT NULL, `updatedAtEpochMs` INTEGER NOT NULL)")
                // The UNIQUE index means a second row with the same callId violates the index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_call_transcripts_callId` ON `call_transcripts` (`callId`)")
                // Existing call rows start at 0.
                addInt(db, "call_log", "hasTranscript")
            }
            // 11 -> 12: PBX call references.
            8 -> {
                addText(db, "call_log", "pbxCallId")
                addText(db, "call_log", "callRef")
            }
            // 12 -> 13: device transport.
            else -> addText(db, "sip_accounts", "deviceTransport")
        }
    }

    /**
     * SQLite only accepts ADD COLUMN ... NOT NULL when a non-null default is given. The column has
     * no IF NOT EXISTS guard, so adding a column that is already present makes execSQL throw.
     */
    private fun addText(db: SupportSQLiteDatabase, table: String, column: String) =
        db.execSQL("ALTER TABLE `$table` ADD COLUMN `$column` TEXT NOT NULL DEFAULT ''")

    /**
     * Integer counterpart of addText, with the same quoting and the same failure when the column
     * is already present.
     */
    private fun addInt(db: SupportSQLiteDatabase, table: String, column: String) =
        db.execSQL("ALTER TABLE `$table` ADD COLUMN `$column` INTEGER NOT NULL DEFAULT 0")
}
