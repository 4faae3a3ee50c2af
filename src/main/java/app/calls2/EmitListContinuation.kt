/*
 * Builds Room's update statement for one account row or one BLF key row, with the table fixed by
 * kind at construction. bind must fill exactly the placeholders that createQuery writes, in the
 * same order, because it binds by index only.
 */
package app.calls2

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Update-by-id statement of one table, chosen by kind: 0 sip_accounts, any other blf_keys. Every
 * column is rewritten from the entity.
 */
class EmitListContinuation(database: RoomDatabase, private val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * Both statements set every column, id included, and then match the row by id. If no row has
     * that id, the table is left unchanged.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE OR ABORT `sip_accounts` SET `id` = ?,`displayName` = ?,`username` = ?,`domain` = ?,`authUserId` = ?,`useAuthId` = ?,`password` = ?,`ha1` = ?,`transport` = ?,`proxyHost` = ?,`proxyPort` = ?,`outboundProxyEnabled` = ?,`registerEnabled` = ?,`makeCallWithoutReg` = ?,`expiresSec` = ?,`natKeepAliveSec` = ?,`avpfRrInterval` = ?,`natPolicy` = ?,`stunServer` = ?,`turnServer` = ?,`turnUsername` = ?,`turnPassword` = ?,`mediaEncryption` = ?,`mediaEncryptionMandatory` = ?,`verifyTlsCertificate` = ?,`transportFallbackEnabled` = ?,`avpfEnabled` = ?,`dtmfMode` = ?,`audioCodecPriority` = ?,`videoEnabled` = ?,`autoAnswerEnabled` = ?,`autoAnswerDelaySec` = ?,`blfEnabled` = ?,`blfNumbers` = ?,`mwiEnabled` = ?,`mwiMailbox` = ?,`ringtoneUri` = ?,`pushNotificationEnabled` = ?,`useSystemTelecom` = ?,`enabled` = ?,`sortOrder` = ?,`remoteKey` = ?,`deviceTransport` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `blf_keys` SET `id` = ?,`accountId` = ?,`number` = ?,`label` = ?,`sortOrder` = ? WHERE `id` = ?"
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val account = entity as SipAccountEntity
                // bindAccount, which the insert statement also uses, fills indexes 1 to 43 and
                // returns 44. That is the WHERE placeholder, so the account column order is kept
                // in one place.
                statement.bindLong(TargetResolver.bindAccount(statement, account), account.id)
            }
            else -> {
                val key = entity as BlfKeyEntity
                // Index 1 writes the id back unchanged, and index 6 binds it again for the WHERE
                // clause. A key with id 9 rewrites row 9 only.
                statement.bindLong(1, key.id)
                statement.bindLong(2, key.accountId)
                statement.bindString(3, key.number)
                statement.bindString(4, key.label)
                statement.bindLong(5, key.sortOrder.toLong())
                statement.bindLong(6, key.id)
            }
        }
    }
}
