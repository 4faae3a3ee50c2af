package state

/** A queue of calls waiting when the call screen starts collecting. */
interface StartCollectContinuation {
    fun pendingCount(): Int
}
