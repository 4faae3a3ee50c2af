/*
 * Gives Room access to account rows and BLF key rows through one class that implements both DAO
 * interfaces; the kind passed at construction fixes the table. Each read acquires a
 * RoomSQLiteQuery and wraps a Callable that runs it on a cursor. Observed reads go through
 * CoroutinesRoom.createFlow, which runs the callable again when the named table changes. One-shot
 * reads and all writes go through CoroutinesRoom.execute, with writes flagged as transactional.
 * Account writes pass the entity to RoomWriteCallable with mode 0 from insert or 1 from update.
 * BLF writes call the adapters inside their own begin, success and end transaction block.
 */
package app.sipdao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.calls2.BlfKeyEntity
import app.calls2.CredentialsSnapshot
import app.calls2.DeleteAccountsCallable
import app.calls2.EmitListContinuation
import app.calls2.RoomWriteCallable
import app.calls2.SipAccountEntity
import app.calls2.TargetResolver
import app.calls2.TaskCallable
import app.dialer.ui.QueryUtil
import kotlinx.coroutines.flow.Flow
import sipdata.BlfKeyDao
import sipdata.SipAccountDao
import sipdata.executeUpdate
import java.util.concurrent.Callable

/**
 * Room DAO over one table, chosen by kind: 6 `sip_accounts`, any other `blf_keys`. The adapters
 * are built for that table only, so calling the other table's members fails.
 */
class ChannelHolder(@JvmField val database: RoomDatabase, private val kind: Int) : SipAccountDao, BlfKeyDao {
    /** [database], as the account list's delete names it. */
    val db: RoomDatabase get() = database

    /**
     * The adapter index is 0 for the accounts table and 1 for any other kind; the update adapter
     * and the delete statement below pick by kind the same way.
     */
    @JvmField
    val insertAdapter = TargetResolver(database, if (kind == 6) 0 else 1)

    @JvmField
    val updateAdapter = EmitListContinuation(database, if (kind == 6) 0 else 1)

    /**
     * The delete statement is built with 1 for kind 6 and 2 otherwise, once per DAO, and delete
     * reuses it for every call.
     */
    private val deleteStatement = CredentialsSnapshot(database, if (kind == 6) 1 else 2)

    /**
     * The query is not released, because the flow runs the same callable again after each change
     * to sip_accounts. Ordering by sortOrder, then id, gives accounts with equal sortOrder a
     * stable order.
     */
    override fun observeAccounts(): Flow<List<SipAccountEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("sip_accounts"), accounts(RoomSQLiteQuery.acquire("SELECT * FROM sip_accounts ORDER BY sortOrder, id", 0), false))

    /**
     * firstOrNull turns an empty result into null when no row has this id.
     */
    override suspend fun getById(id: Long): SipAccountEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sip_accounts WHERE id = ?", 1)
        query.bindLong(1, id)
        return CoroutinesRoom.execute(database, false, null, accounts(query).let { c -> Callable { c.call().firstOrNull() } })
    }

    override suspend fun getEnabled(): List<SipAccountEntity> =
        CoroutinesRoom.execute(database, false, null, accounts("SELECT * FROM sip_accounts WHERE enabled = 1 ORDER BY sortOrder, id", 0))

    override suspend fun findByRemoteKey(remoteKey: String): SipAccountEntity? {
        // LIMIT 1 returns at most one row even if several share a remoteKey, and firstOrNull gives
        // null when none does.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sip_accounts WHERE remoteKey = ? LIMIT 1", 1)
        query.bindString(1, remoteKey)
        return CoroutinesRoom.execute(database, false, null, accounts(query).let { c -> Callable { c.call().firstOrNull() } })
    }

    /**
     * The insert's result is cast to Long as the new row id; saveAccount returns it for a new
     * account.
     */
    override suspend fun insert(account: SipAccountEntity): Long =
        CoroutinesRoom.execute(database, true, RoomWriteCallable(this, account, 0)) as Long

    override suspend fun update(account: SipAccountEntity) {
        CoroutinesRoom.execute(database, true, RoomWriteCallable(this, account, 1))
    }

    /**
     * The keys are copied into a new ArrayList, so the callable keeps its own list apart from the
     * caller's.
     */
    override suspend fun deleteRemoteNotIn(prefix: String, remoteKeys: List<String>) {
        CoroutinesRoom.execute(database, true, DeleteAccountsCallable(this, ArrayList(remoteKeys), prefix))
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeAll(): Flow<List<BlfKeyEntity>> {
        // This query is also kept for the flow's later runs. Keys are ordered by accountId, then
        // sortOrder, then id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM blf_keys ORDER BY accountId, sortOrder, id", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("blf_keys"), TaskCallable(this, 0, query) as Callable<List<BlfKeyEntity>>)
    }

    /**
     * setTransactionSuccessful runs only after the insert returns its id. If the insert throws,
     * endTransaction in the finally block closes the transaction without marking it successful, so
     * it is rolled back.
     */
    override suspend fun insert(key: BlfKeyEntity): Long = CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            insertAdapter.insertAndReturnId(key).also { database.setTransactionSuccessful() }
        } finally {
            database.endTransaction()
        }
    })

    /**
     * The same pattern applies here: the update is committed only if handle returns without
     * throwing.
     */
    override suspend fun update(key: BlfKeyEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                updateAdapter.handle(key)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Deletes the row [id] of this DAO's table. */
    override suspend fun delete(id: Long) {
        // The delete runs the statement directly through executeUpdate, outside
        // CoroutinesRoom.execute.
        database.executeUpdate(deleteStatement, id)
    }

    /**
     * A query built from plain SQL has no bound arguments and is always released after its one
     * run.
     */
    private fun accounts(sql: String, argCount: Int) = accounts(RoomSQLiteQuery.acquire(sql, argCount))

    /**
     * Reads every row of [query] as accounts. A one-shot read releases the query; an observed one
     * keeps it for the next run.
     */
    private fun accounts(query: RoomSQLiteQuery, release: Boolean = true) = Callable {
        val cursor = QueryUtil.query(database, query, false)
        try {
            // The list is sized to the cursor's row count, so filling it needs no growth.
            val list = ArrayList<SipAccountEntity>(cursor.count)
            while (cursor.moveToNext()) list.add(readAccount(cursor))
            list
        } finally {
            // The cursor is closed even if reading a row throws; the query is released only when
            // release is true.
            cursor.close()
            if (release) query.release()
        }
    }

    private fun readAccount(c: Cursor): SipAccountEntity {
        // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of these
        // columns fails the read rather than filling in defaults.
        fun text(name: String) = c.getString(c.getColumnIndexOrThrow(name))
        fun int(name: String) = c.getInt(c.getColumnIndexOrThrow(name))
        // Booleans are stored as integers, and any nonzero value reads as true.
        fun flag(name: String) = int(name) != 0
        // The arguments are positional, so their order must match SipAccountEntity's constructor,
        // the same order SipAccountRepository.toEntity uses.
        return SipAccountEntity(
            c.getLong(c.getColumnIndexOrThrow("id")), text("displayName"), text("username"), text("domain"),
            text("authUserId"), flag("useAuthId"), text("password"), text("ha1"), text("transport"),
            text("proxyHost"), int("proxyPort"), flag("outboundProxyEnabled"), flag("registerEnabled"),
            flag("makeCallWithoutReg"), int("expiresSec"), int("natKeepAliveSec"), int("avpfRrInterval"),
            text("natPolicy"), text("stunServer"), text("turnServer"), text("turnUsername"),
            text("turnPassword"), text("mediaEncryption"), flag("mediaEncryptionMandatory"),
            flag("verifyTlsCertificate"), flag("transportFallbackEnabled"), flag("avpfEnabled"),
            text("dtmfMode"), text("audioCodecPriority"), flag("videoEnabled"), flag("autoAnswerEnabled"),
            int("autoAnswerDelaySec"), flag("blfEnabled"), text("blfNumbers"), flag("mwiEnabled"),
            text("mwiMailbox"), text("ringtoneUri"), flag("pushNotificationEnabled"),
            flag("useSystemTelecom"), flag("enabled"), int("sortOrder"), text("remoteKey"),
            text("deviceTransport"),
        )
    }
}
