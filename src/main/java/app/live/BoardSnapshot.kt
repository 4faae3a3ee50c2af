/*
 * Models one location's live board as immutable data classes. A snapshot holds lists of calls,
 * extensions, queues, trunks and supervisor monitors, and each queue nests its members. List
 * fields are non-null, so readers iterate them without checks, while nullable scalars mark values
 * a snapshot may lack.
 */
package app.live

import model.ChannelInfo
import model.ParticipantInfo
import model.QualityInfo

/** The live board of a location at one moment, replaced whole by each board.snapshot event. */
data class BoardSnapshot(
    val locationId: String?,
    val at: Long?,
    val revision: Long?,
    val calls: List<BoardCall>,
    val extensions: List<BoardExtension>,
    val queues: List<BoardQueue>,
    val trunks: List<BoardTrunk>,
    val monitors: List<BoardMonitor>,
    val features: List<String>,
)

/**
 * One call on the board: from, to, direction, state and legs are required, while the line label,
 * times, queue, talking-with channel and quality details are nullable.
 */
data class BoardCall(
    val id: String,
    val direction: String,
    val from: ParticipantInfo,
    val to: ParticipantInfo,
    val lineLabel: String?,
    val startedAt: Long?,
    val answeredAt: Long?,
    val state: String,
    val queueName: String?,
    val talkingWith: ChannelInfo?,
    val legs: List<ChannelInfo>,
    val recording: Boolean?,
    val coachAttached: Boolean?,
    val qualityFrom: QualityInfo?,
    val qualityWith: QualityInfo?,
)

/**
 * One extension's status: registered, state and queuesOut are required, while the DND, pause,
 * queue opt-out and wrap-up fields are nullable.
 */
data class BoardExtension(
    val extension: String,
    val name: String?,
    val operatorId: String?,
    val kind: String?,
    val registered: Boolean,
    val state: String,
    val callId: String?,
    val selfPaused: Boolean?,
    val dnd: Boolean?,
    val dndUntil: Long?,
    val pauseReason: String?,
    val pauseSince: Long?,
    val queuesOut: List<String>,
    val queuesOutAll: Boolean?,
    val wrapupUntil: Long?,
    val wrapupCallId: String?,
)

/**
 * One member of a queue: paused is a required flag, while reason and state are nullable.
 */
data class QueueMember(
    val extension: String,
    val reason: String?,
    val state: String?,
    val paused: Boolean,
)

/**
 * The counts are nullable Ints, so a missing figure stays distinct from zero.
 */
data class BoardQueue(
    val queue: String,
    val groupExtension: String?,
    val groupName: String?,
    val waiting: Int?,
    val longestWaitSec: Int?,
    val staffed: Int?,
    val ready: Int?,
    val paused: Int?,
    val members: List<QueueMember>,
)

/**
 * A trunk has required enabled and registered flags, while activeCalls is nullable.
 */
data class BoardTrunk(
    val trunkId: String,
    val name: String?,
    val enabled: Boolean,
    val registered: Boolean,
    val activeCalls: Int?,
)

/** A supervisor listening to, whispering into or joining a call. */
data class BoardMonitor(
    val id: String,
    val callId: String,
    val mode: String,
    val supervisorExt: String,
    val state: String,
    val error: String?,
    val supervisorConnectionId: String?,
    val by: String?,
)
