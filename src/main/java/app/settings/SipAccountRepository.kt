package app.settings

import app.calls2.SipAccountEntity
import app.mapping.AccountExtraMapper
import app.sip.SipAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sipdata.SipAccountDao

/**
 * The accounts stored on this device. Lists are stored comma-joined, enums by name (an unknown
 * name reads back as the model's default) and a null ringtone as an empty string.
 */
class SipAccountRepository(val dao: SipAccountDao) {
    val accounts: Flow<List<SipAccount>> = dao.observeAccounts().map { list -> list.map { toAccount(it) } }

    suspend fun getAccountById(id: Long): SipAccount? = dao.getById(id)?.let { toAccount(it) }

    suspend fun getEnabledAccounts(): List<SipAccount> = dao.getEnabled().map { toAccount(it) }

    suspend fun findByRemoteKey(remoteKey: String): SipAccount? = dao.findByRemoteKey(remoteKey)?.let { toAccount(it) }

    /** Inserts an account with id 0 and returns its new id; otherwise updates it and returns its id. */
    suspend fun saveAccount(account: SipAccount): Long {
        val entity = toEntity(account)
        if (account.id == 0L) return dao.insert(entity)
        dao.update(entity)
        return account.id
    }

    suspend fun saveAccountList(accounts: List<SipAccount>) {
        for (account in accounts) saveAccount(account)
    }

    /**
     * Makes the accounts whose remoteKey starts with [prefix] match [accounts]: each is stored over
     * the row with its remoteKey (or as a new row), and the other rows under the prefix are deleted.
     */
    suspend fun replaceAccounts(accounts: List<SipAccount>, prefix: String) {
        dao.deleteRemoteNotIn(prefix, accounts.map { it.remoteKey })
        for (account in accounts) {
            saveAccount(account.copy(id = dao.findByRemoteKey(account.remoteKey)?.id ?: 0L))
        }
    }

    fun toAccount(e: SipAccountEntity): SipAccount = AccountExtraMapper.map(e)

    fun toEntity(a: SipAccount): SipAccountEntity = SipAccountEntity(
        a.id, a.displayName, a.username, a.domain, a.authUserId, a.useAuthId, a.password, a.ha1, a.transport.name,
        a.proxyHost, a.proxyPort, a.outboundProxyEnabled, a.registerEnabled, a.makeCallWithoutReg, a.expiresSec,
        a.natKeepAliveSec, a.avpfRrInterval, a.natPolicy.name, a.stunServer, a.turnServer, a.turnUsername,
        a.turnPassword, a.mediaEncryption.name, a.mediaEncryptionMandatory, a.verifyTlsCertificate,
        a.transportFallbackEnabled, a.avpfEnabled, a.dtmfMode.name, a.audioCodecPriority.joinToString(","),
        a.videoEnabled, a.autoAnswerEnabled, a.autoAnswerDelaySec, a.blfEnabled, a.blfNumbers.joinToString(","),
        a.mwiEnabled, a.mwiMailbox, a.ringtoneUri ?: "", a.pushNotificationEnabled, a.useSystemTelecom, a.enabled,
        a.sortOrder, a.remoteKey, a.deviceTransport,
    )
}
