package app.map

import account.sync.AccountRow
import app.calls.AccountStatus
import app.calls.TranscriptState
import app.crm.Contact
import java.time.LocalDate

/* What ContactCardContent reads under names of its own. */

/** An account row's registration: the engine's status of the account. */
val AccountRow.registration: AccountStatus? get() = status

/** The line under an account row's status: its cloud key's label (a guess: the row has no other extra line). */
val AccountRow.hint: String? get() = cloudLabel

/** The SIP response code of a registration. */
val AccountStatus.code: Int get() = sipCode

/** The client's position: the client record (app.crm.Contact) holds none. */
val Contact.position: String? get() = null

/** The transcript's header (its status message) and finished lines. */
val TranscriptState.header: String? get() = status
val TranscriptState.lines: List<String> get() = segments

/** A follow-up date as the client card shows it. */
fun formatFollowUp(followUp: String): String = formatDate(followUp)

/** True when the follow-up's day (an ISO date or instant) is before today; false when it is no date. */
fun isFollowUpOverdue(followUp: String): Boolean =
    runCatching { LocalDate.parse(followUp.take(10)).isBefore(LocalDate.now()) }.getOrDefault(false)
