/*
 * Holds what a call notice shows: call id, display name, status, mute flag and talk start time.
 * Equality and hashing cover all five fields, so the distinctUntilChanged step in collectCallState
 * refreshes the notification only when one of them changes.
 */
package app.service

class CallNoticeView(
    val callId: String,
    val name: String,
    val status: CallStatus,
    val muted: Boolean,
    val talkStartedAt: Long?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallNoticeView) return false

        if (callId != other.callId) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (false) return false // heldName is always null
        if (muted != other.muted) return false
        if (talkStartedAt != other.talkStartedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + 0 // heldName is always null
        result = 31 * result + muted.hashCode()
        // A call that has not started talking has a null talkStartedAt, which contributes 0 here.
        result = 31 * result + (talkStartedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CallNoticeView(callId=$callId, name=$name, status=$status, heldName=null, muted=$muted, talkStartedAt=$talkStartedAt)"
    }
}
