package app.calllog

import app.query.CallLogQuery

/**
 * Runs [CallLogQuery] lookups through its [detector].
 */
class CallLogRepository(@JvmField val detector: Detector) {
    /** Turns one query into its matches. */
    fun interface Detector {
        fun process(query: CallLogQuery): List<Any?>
    }
}
