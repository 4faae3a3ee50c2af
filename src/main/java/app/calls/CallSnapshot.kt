package app.calls

import app.calls2.CallDirection

/**
 * Неизменяемый срез состояния активного звонка.
 *
 * @property callId идентификатор вызова.
 * @property accountId аккаунт, на линии которого идёт звонок.
 * @property remoteAddress адрес собеседника.
 * @property remoteDisplayName отображаемое имя собеседника.
 * @property direction направление звонка [CallDirection].
 * @property state текущее состояние вызова [CallState].
 * @property muted микрофон отключён */
data class CallSnapshot(
    @JvmField val callId: String,
    val accountId: Long,
    val remoteAddress: String,
    val remoteDisplayName: String,
    val direction: CallDirection,
    @JvmField val state: CallState,
    val muted: Boolean,
    val speakerOn: Boolean,
    val audioRoute: AudioRoute,
    val onHold: Boolean,
    val hasOtherPausedCall: Boolean,
    val startedAtElapsedMs: Long,
    val currentCodec: String,
    val encrypted: Boolean,
    val videoActive: Boolean,
    val videoCapable: Boolean,
    val remoteHold: Boolean,
    val talkStartedAtElapsedMs: Long,
    val journalCallId: String?,
    val journalCallRef: String?,
    val endedElsewhere: Boolean,
    val endedByUser: Boolean,
    val mediaReconnecting: Boolean,
    val mediaIssue: String?,
    val line: String?,
) {
    /**
     * Время (SystemClock.elapsedRealtime), с которого считается соединение:
     * положительная [talkStartedAtElapsedMs]; при отрицательной отметке и идущем
     * звонке — [startedAtElapsedMs], если она положительна; иначе `null`. */
    val connectedSinceElapsedMs: Long?
        get() {
            // A positive talk mark wins outright. For example, talk=8200 with started=5000 gives
            // 8200.
            if (talkStartedAtElapsedMs > 0L) return talkStartedAtElapsedMs
            // Zero means no mark, so the result is null even mid-call. Only a negative mark falls
            // back to the start time.
            if (talkStartedAtElapsedMs == 0L) return null // отметки нет
            // Fallback example: talk=-1, state CONNECTED, started=5000 gives 5000. The same
            // snapshot in a state outside isInProgress gives null.
            if (!isInProgress) return null
            return startedAtElapsedMs.takeIf { it > 0L }
        }

    /**
     * Held, pausing and resuming calls count as in progress, so a call on hold keeps its
     * connected-since time.
     */
    /** [state] under the name the proximity collector (StateCollector tag 2) reads. */
    val phase: CallState get() = state

    val isInProgress: Boolean
        get() =
            state == CallState.STREAMS_RUNNING ||
                state == CallState.CONNECTED ||
                state == CallState.PAUSED ||
                state == CallState.PAUSING ||
                state == CallState.RESUMING

    // Поля consult, transfer, lastConsult и adhoc всегда null, но входят в hashCode и toString.
    override fun hashCode(): Int {
        // Field order here must match the constructor order and the toString order. Changing the
        // order or a multiplier changes every hash value.
        var result = callId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + remoteAddress.hashCode()
        result = 31 * result + remoteDisplayName.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + muted.hashCode()
        result = 31 * result + speakerOn.hashCode()
        result = 31 * result + audioRoute.hashCode()
        result = 31 * result + onHold.hashCode()
        result = 31 * result + hasOtherPausedCall.hashCode()
        result = 31 * result + startedAtElapsedMs.hashCode()
        result = 31 * result + currentCodec.hashCode()
        result = 31 * result + encrypted.hashCode()
        result = 31 * result + videoActive.hashCode()
        result = 31 * result + videoCapable.hashCode()
        result = 31 * result + remoteHold.hashCode()
        result = 31 * result + talkStartedAtElapsedMs.hashCode()
        // An empty slot for consult. The result equals hashing a null field, which adds 0.
        result = 31 * result // consult
        result = 31 * result + (journalCallId?.hashCode() ?: 0)
        result = 31 * result + (journalCallRef?.hashCode() ?: 0)
        // 31*31*31 = 29791 steps over three null slots at once, in the same order as in toString.
        result = 31 * 31 * 31 * result // transfer, lastConsult, adhoc
        result = 31 * result + endedElsewhere.hashCode()
        result = 31 * result + endedByUser.hashCode()
        result = 31 * result + mediaReconnecting.hashCode()
        result = 31 * result + (mediaIssue?.hashCode() ?: 0)
        result = 31 * result + (line?.hashCode() ?: 0)
        return result
    }

    /**
     * The four absent fields are printed as literal nulls in fixed positions, matching the
     * hashCode slots.
     */
    override fun toString(): String =
        "CallSnapshot(callId=$callId, accountId=$accountId, remoteAddress=$remoteAddress, " +
            "remoteDisplayName=$remoteDisplayName, direction=$direction, state=$state, muted=$muted, " +
            "speakerOn=$speakerOn, audioRoute=$audioRoute, onHold=$onHold, " +
            "hasOtherPausedCall=$hasOtherPausedCall, startedAtElapsedMs=$startedAtElapsedMs, " +
            "currentCodec=$currentCodec, encrypted=$encrypted, videoActive=$videoActive, " +
            "videoCapable=$videoCapable, remoteHold=$remoteHold, " +
            "talkStartedAtElapsedMs=$talkStartedAtElapsedMs, consult=null, journalCallId=$journalCallId, " +
            "journalCallRef=$journalCallRef, transfer=null, lastConsult=null, adhoc=null, " +
            "endedElsewhere=$endedElsewhere, endedByUser=$endedByUser, mediaReconnecting=$mediaReconnecting, " +
            "mediaIssue=$mediaIssue, line=$line)"
}
