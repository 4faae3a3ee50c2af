package app.calllog

import app.calls2.CallLogEntity

/** Consecutive call log rows of one remote party, direction and account: the newest [entry] and how many rows it stands for. */
data class CallLogGroup(val entry: CallLogEntity, val count: Int) {
    /** The newest row under the name app.map.LazyItemContent2 reads it by. */
    val call: CallLogEntity get() = entry
}
