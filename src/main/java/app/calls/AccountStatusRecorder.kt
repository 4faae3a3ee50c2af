package app.calls

import app.calls2.CallDirection
import app.calls2.CallLogEntity
import app.calls2.CallStatus

internal class AccountStatusRecorder(
    private val manager: CallController,
    private val account: CallSnapshot,
    private val eventType: CallDirection,
    private val timestampMs: Long,
    private val failureCount: Int,
    private val transportKind: CallStatus,
) {
    suspend fun run() {
        // Null s and t are stored as empty strings; both enums are stored by name.
        manager.callLogRepository.dao.insert(
            CallLogEntity(
                0L,
                account.accountId,
                account.remoteAddress,
                account.remoteDisplayName,
                eventType.name,
                timestampMs,
                failureCount,
                transportKind.name,
                "DEVICE",
                "",
                false,
                account.journalCallId ?: "",
                account.journalCallRef ?: "",
            ),
        )
    }
}
