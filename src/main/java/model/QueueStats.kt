package model

/** Today's call totals of a queue or of the whole location. */
data class QueueStats(
    val offered: Int?,
    val answered: Int?,
    val missed: Int?,
    val abandoned: Int?,
    val slaPct: Double?,
    val slaJudgeable: Boolean,
    val asaSec: Int?,
    val maxWaitSec: Int?,
    val ai: Int?,
    val outbound: Int?,
    val csatCount: Int?,
    val csatAvg: Double?,
    val slaSec: Int?,
    val targetPct: Int?,
)
