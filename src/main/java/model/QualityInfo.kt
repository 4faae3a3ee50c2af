package model

/** Media quality of one side of a call: packet loss in percent, jitter in ms and a level label. */
data class QualityInfo(
    val kind: String,
    val lossPct: Double?,
    val jitterMs: Double?,
    val level: String?,
)
