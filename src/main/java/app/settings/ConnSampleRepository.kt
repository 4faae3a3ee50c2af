package app.settings

import app.calls.AccountStatus
import app.calls.RegistrationEvent
import app.calls.RegistrationState2
import app.calls2.ConnSampleEntity
import sipdata.ConnSampleDao

/**
 * Registration up/down samples per account in `conn_samples`: every registration outcome the
 * engine reports, and the account states the periodic loop reads, become one row each. A sample is
 * "up" when the state is [RegistrationState2.OK].
 */
class ConnSampleRepository(val dao: ConnSampleDao) {

    /** Stores one registration outcome at the time it happened. */
    suspend fun insert(event: RegistrationEvent) {
        dao.insert(
            ConnSampleEntity(
                accountId = event.accountId,
                identity = event.identity,
                atEpochMs = event.atEpochMs,
                up = event.state == RegistrationState2.OK,
                state = event.state.name,
                sipCode = event.sipCode,
                transport = event.transport,
            )
        )
    }

    /**
     * Despite the name, this stores the account's current state as a sample taken at [now]; old
     * rows are removed by [ConnSampleDao.pruneBefore].
     */
    suspend fun prune(status: AccountStatus, now: Long) {
        dao.insert(
            ConnSampleEntity(
                accountId = status.accountId,
                identity = status.identity,
                atEpochMs = now,
                up = status.state == RegistrationState2.OK,
                state = status.state.name,
                sipCode = status.sipCode,
                transport = status.transport,
            )
        )
    }
}
