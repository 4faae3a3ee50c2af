package sipdata

import androidx.room.RoomDatabase
import app.calls2.BlfKeyEntity
import app.calls2.CallHandler
import app.calls2.CallLogEntity
import app.calls2.CallTranscriptEntity
import app.calls2.ConnSampleEntity
import app.calls2.SipAccountEntity
import kotlinx.coroutines.flow.Flow

/** Accounts in `sip_accounts`, ordered by sortOrder then id. */
interface SipAccountDao {
    fun observeAccounts(): Flow<List<SipAccountEntity>>
    suspend fun getById(id: Long): SipAccountEntity?
    suspend fun getEnabled(): List<SipAccountEntity>
    suspend fun findByRemoteKey(remoteKey: String): SipAccountEntity?
    suspend fun insert(account: SipAccountEntity): Long
    suspend fun update(account: SipAccountEntity)
    suspend fun delete(id: Long)

    /** Deletes the accounts whose remoteKey starts with [prefix] and is not in [remoteKeys]. */
    suspend fun deleteRemoteNotIn(prefix: String, remoteKeys: List<String>)
}

/** BLF keys in `blf_keys`, ordered by account, then sortOrder. */
interface BlfKeyDao {
    fun observeAll(): Flow<List<BlfKeyEntity>>
    suspend fun insert(key: BlfKeyEntity): Long
    suspend fun update(key: BlfKeyEntity)
    suspend fun delete(id: Long)
}

/** The call log, newest first. */
interface CallLogDao {
    fun observeAll(): Flow<List<CallLogEntity>>
    suspend fun insert(entry: CallLogEntity): Long

    /** Marks the latest call of [accountId] with [remoteAddress] as having a transcript. */
    suspend fun updateText(accountId: Long, remoteAddress: String)
}

/** Registration up/down samples per account. */
interface ConnSampleDao {
    val db: RoomDatabase
    suspend fun insert(sample: ConnSampleEntity)
    suspend fun pruneBefore(cutoffEpochMs: Long)
}

/** Stored channel tests. */
interface ChannelTestDao {
    val db: RoomDatabase
    suspend fun purgeBefore(cutoffEpochMs: Long)
}

/** Local contacts, by name. */
interface ContactDao {
    fun observeAll(): Flow<List<CallHandler>>
    suspend fun getAll(): List<CallHandler>
    suspend fun insert(contact: CallHandler): Long
}

/** One transcript per call id. */
interface CallTranscriptDao {
    suspend fun insert(transcript: CallTranscriptEntity): Long
    suspend fun getByCallId(callId: String): CallTranscriptEntity?

    /** The first transcript of [accountId] with [remoteAddress] stored at or after [sinceEpochMs]. */
    suspend fun findAfter(accountId: Long, remoteAddress: String, sinceEpochMs: Long): CallTranscriptEntity?
}
