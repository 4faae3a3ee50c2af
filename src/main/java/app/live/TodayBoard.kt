package app.live

import model.QueueStats

/** Today's totals of a location (board.today): overall, per queue and per agent, with SLA breaches. */
data class TodayBoard(
    val day: String?,
    val tz: String?,
    val total: QueueStats?,
    val queues: List<QueueTotals>,
    val agents: List<AgentTotals>,
    val breaches: List<Breach>,
    val calls: Int?,
    val at: Long?,
    val now: Long?,
    val source: String?,
    val coverage: Coverage?,
)

data class QueueTotals(
    val queue: String,
    val groupExtension: String?,
    val totals: QueueStats,
)

data class AgentTotals(
    val extension: String,
    val answered: Int?,
    val talkSec: Int?,
)

data class Breach(
    val key: String,
    val scope: String,
    val scopeName: String?,
    val rule: String?,
    val value: Double?,
    val limit: Double?,
)

/** Which source the totals come from, since when, and whether they cover the whole day. */
data class Coverage(
    val source: String?,
    val from: Long?,
    val complete: Boolean,
    val reason: String?,
    val tz: String?,
)
