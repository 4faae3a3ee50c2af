// AbortFlowException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import android.os.PowerManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import app.account.InboundPush
import app.account.JsonFields
import app.calls2.SipAccountEntity
import app.account.TextContent
import app.calls.AudioRoute
import app.calls.CallPhase
import app.calls.CallSnapshot
import com.lanmevia.sip.ui.call.CallActivity
import app.data.JsonProvider
import app.feature.JsonParsers
import app.live.AcceptResult
import app.live.AgentTotals
import app.live.BoardCall
import app.live.BoardExtension
import app.live.BoardMonitor
import app.live.BoardQueue
import app.live.BoardSnapshot
import app.live.BoardTrunk
import app.live.Breach
import app.live.ConnectionState
import app.live.Coverage
import app.live.EventKind
import app.live.Frame
import app.live.LiveEnvelope
import app.live.LiveSession
import app.live.LocationState
import app.live.QueueMember
import app.live.QueueTotals
import app.live.RejectReason
import app.live.RejectResult
import app.live.TodayBoard
import app.prefs.AccountPrefs
import app.prefs.PrefKeys
import app.ripple.InteractionLayer
import app.ripple.PressOffsets
import app.ripple.RippleAnimations
import app.ripple.StateFlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.jvm.internal.Ref

// Several flow collectors in one class; [tag] selects which one runs.
class StateCollector(
    val target: Any?,
    val tag: Int,
    val extra: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds the tag-8 collector: the downstream collector becomes target and the shared flag
     * becomes extra, so every emitted count falls through to startIfPositive.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<SharingCommand>) : this(collector, 8, started)

    // Emits START once, on the first positive count.
    @Suppress("UNCHECKED_CAST")
    suspend fun startIfPositive(count: Int) {
        // Zero and negative counts do nothing, and nothing here clears the flag. Counts 0, 2, 3
        // therefore emit START once, on the 2, and never again for the same BooleanRef.
        if (count > 0) {
            // The flag only exists when extra holds a BooleanRef, as the secondary constructor
            // arranges. Any other instance that reaches this method fails the cast.
            val started = extra as Ref.BooleanRef
            // The flag is set before emit is called. If the downstream emit throws, START is still
            // not retried on later positive counts.
            if (!started.element) {
                started.element = true
                (target as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Each tag expects its own types in target, extra and value, as the casts in each branch show.
     * An instance built with a mismatched combination throws ClassCastException on its first emit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Tags 0 to 7 have their own branches. Every other tag, including the 8 set by the
        // secondary constructor, treats the value as a count.
        when (tag) {
            // Each upstream list becomes exactly one downstream list, converted entity by entity
            // through the repository held in extra. An empty list is emitted as an empty list.
            0 -> (target as FlowCollector<Any?>).emit(
                (value as List<SipAccountEntity>).map { (extra as SipAccountRepository).toAccount(it) },
            )
            // Handles one inbound push for the location whose id is in extra. Connection state and
            // events are kept for every location, but the single location held in session.state
            // changes only when the ids match.
            1 -> {
                val call = value as InboundPush
                val session = target as LiveSession
                // The clock is read once, so every receive timestamp written while handling this
                // push shares the same value.
                val now = session.clock()
                val location = session.state
                val locationId = extra as String
                val threadActive = locationId == location.locationId
                when {
                    // Records the state and announces the connection for any location. Only the
                    // active location is then marked for resync.
                    call == InboundPush.Connected -> {
                        session.states[locationId] = ConnectionState.CONNECTED
                        session.events.tryEmit(Frame.ConnectionStateChanged(locationId, ConnectionState.CONNECTED))
                        if (threadActive) {
                            // pendingReset is raised only when data was already pending and no
                            // resync had been requested yet. Example: resyncRequired false and
                            // hasPending true gives pendingReset true. When resyncRequired was
                            // already true, pendingReset is left as it was.
                            if (!location.resyncRequired && location.hasPending) location.pendingReset = true
                            location.hasPending = true
                            location.resyncRequired = true
                            // trySend does not suspend, and its result is ignored, so a failed
                            // send is not retried here.
                            session.reconnectSignal.trySend(Unit)
                        }
                    }
                    // A disconnect clears only the resync request. The board, today totals and
                    // timestamps stay visible.
                    call == InboundPush.Disconnected -> {
                        session.states[locationId] = ConnectionState.DISCONNECTED
                        session.events.tryEmit(Frame.ConnectionStateChanged(locationId, ConnectionState.DISCONNECTED))
                        if (threadActive) location.resyncRequired = false
                    }
                    // Dropping the ordering entry means a later text push for this id starts from
                    // a fresh LocationState, created by getOrPut below. Generation and sequence
                    // history are lost with it.
                    call == InboundPush.Rejected -> {
                        session.states[locationId] = ConnectionState.AUTH_REJECTED
                        session.locations.remove(locationId)
                        session.events.tryEmit(Frame.ConnectionStateChanged(locationId, ConnectionState.AUTH_REJECTED))
                        // The active location is wiped and bumps attemptCount. It is then tagged
                        // with scope "cloud" and reason "live_revoked". A non-null reason also
                        // blocks any later board frames from being applied below.
                        if (threadActive) {
                            location.resyncRequired = false
                            location.attemptCount += 1L
                            location.board = null
                            location.today = null
                            location.notice = null
                            location.lastEventAt = null
                            location.lastEventReceivedAt = null
                            location.pendingReset = false
                            location.scope = "cloud"
                            location.reason = "live_revoked"
                            session.reconnectSignal.trySend(Unit)
                        }
                    }
                    // Malformed JSON, or a message without a type, produces no envelope. The early
                    // return then leaves emit entirely, so publishState at the end is skipped for
                    // that push.
                    call is TextContent -> {
                        val json = runCatching { JSONObject(call.text) }.getOrNull()
                        val type = json?.let { JsonFields.string(it, "type") }
                        val envelope = if (json != null && type != null) {
                            // The kind comes from the type prefix. "board.snapshot" gives BOARD,
                            // "presence.x" gives PRESENCE, and any unmatched type gives OTHER.
                            val kind = when {
                                type.startsWith("presence.") -> EventKind.PRESENCE
                                type.startsWith("board.") -> EventKind.BOARD
                                type.startsWith("coach.") -> EventKind.COACH
                                type.startsWith("secretary.") -> EventKind.SECRETARY
                                type.startsWith("task.") -> EventKind.TASK
                                else -> EventKind.OTHER
                            }
                            val eventLocationId = JsonFields.string(json, "locationId")
                            val generation = JsonFields.long(json, "generation")
                            val rawSequence = JsonFields.long(json, "sequence")
                            // A negative sequence counts as missing. Example: -1 becomes null, and
                            // a BOARD or PRESENCE envelope without a sequence is later accepted
                            // but flagged as needing resync.
                            val sequence = if (rawSequence != null && rawSequence >= 0L) rawSequence else null
                            val producedAt = JsonFields.time(json, "producedAt")
                            val callId = JsonFields.string(json, "callId")
                            // Either flag being true makes the envelope resync-required. Board
                            // data from such an envelope is then not applied.
                            val resync = JsonFields.bool(json, "resyncRequired") == true ||
                                JsonFields.bool(json, "oversize") == true
                            // Messages without a nested "payload" object use the whole message as
                            // their payload.
                            val payload = json.optJSONObject("payload") ?: json
                            LiveEnvelope(
                                type, kind, eventLocationId, generation, sequence,
                                producedAt, callId, resync, payload, json,
                            )
                        } else {
                            null
                        }
                        if (envelope == null) return
                        // This per-location ordering state is separate from the active location in
                        // session.state. It is created lazily on the first text push for the id.
                        val scope = session.locations.getOrPut(locationId) { LocationState(locationId) }
                        val result: Any = run {
                            // An envelope naming a different location is rejected. An envelope
                            // without a locationId passes this check.
                            if (envelope.locationId != null && envelope.locationId != scope.locationId) {
                                return@run RejectResult(RejectReason.FOREIGN_LOCATION)
                            }
                            // Older generations are rejected. A newer one is adopted and clears
                            // every stored sequence. Example: scope at generation 3 rejects
                            // generation 2. Generation 4 moves the scope to 4 and empties the
                            // sequences, so sequence 1 is accepted even if 50 was seen before.
                            val generation = envelope.generation
                            if (generation != null) {
                                if (generation < scope.generation) {
                                    return@run RejectResult(RejectReason.OLD_GENERATION)
                                }
                                if (generation > scope.generation) {
                                    scope.generation = generation
                                    scope.sequences.clear()
                                }
                            }
                            // Only BOARD and PRESENCE envelopes are checked for order. Every other
                            // kind is accepted with its own resync flag.
                            if (envelope.kind != EventKind.BOARD && envelope.kind != EventKind.PRESENCE) {
                                AcceptResult(envelope.resyncRequired)
                            } else {
                                // Sequences are tracked per type string, so "board.today" and
                                // "board.snapshot" never block each other. Example: with 7 stored,
                                // 5 or 7 are rejected, while 8 is accepted and stored.
                                val sequence = envelope.sequence
                                if (sequence != null) {
                                    val last = scope.sequences[envelope.type]
                                    if (last != null && sequence <= last) {
                                        RejectResult(RejectReason.SEQUENCE_REGRESSION)
                                    } else {
                                        scope.sequences[envelope.type] = sequence
                                        AcceptResult(envelope.resyncRequired)
                                    }
                                } else {
                                    AcceptResult(true)
                                }
                            }
                        }
                        // Rejected envelopes return before any frame is emitted. State is not
                        // published for them either.
                        if (result !is AcceptResult) return
                        // COACH envelopes are deduplicated by eventId through session.commands. A
                        // repeat returns silently, while a missing id reads as "" through
                        // optString and skips the check.
                        if (envelope.kind == EventKind.COACH) {
                            val id = envelope.raw.optString("eventId")
                            if (id.isNotEmpty()) {
                                if (session.commands.containsKey(id)) return
                                session.commands[id] = Unit
                            }
                        }
                        // Every accepted envelope is forwarded as a frame for any location.
                        // Applying board data below is limited to the active location.
                        session.events.tryEmit(Frame.LocationEvent(locationId, envelope))
                        // Board data is applied only to the active location. It also needs no
                        // revocation reason and an envelope location that matches or is absent.
                        if (threadActive && envelope.kind == EventKind.BOARD) {
                            if (location.reason == null &&
                                (envelope.locationId == null || envelope.locationId == location.locationId)
                            ) {
                                // A missing sequence sets needsResync. That raises pendingReset
                                // even though this payload may still be applied.
                                if (result.needsResync) location.pendingReset = true
                                // A resync-required envelope changes no board data. It only leads
                                // to the reconnect signal at the end of this branch.
                                if (!envelope.resyncRequired) {
                                    val payload = envelope.payload
                                    // The snapshot may sit under a nested "snapshot" key or be the
                                    // payload itself.
                                    if (envelope.type == "board.snapshot") {
                                        val root = payload.optJSONObject("snapshot") ?: payload
                                        val snapshotLocationId = JsonFields.string(root, "locationId")
                                        val at = JsonFields.time(root, "at")
                                        // The revision is read from "rev", falling back to "seq"
                                        // when "rev" is absent.
                                        val revision = JsonFields.long(root, "rev") ?: JsonFields.long(root, "seq")
                                        // Calls without an id are dropped. Missing direction and
                                        // state default to "inbound" and "ringing", and
                                        // coachAttached stays null when there is no coach object.
                                        val calls = JsonFields.objects(root.optJSONArray("calls")).mapNotNull { o ->
                                            val id = JsonFields.string(o, "id") ?: return@mapNotNull null
                                            val quality = o.optJSONObject("quality")
                                            val direction = JsonFields.string(o, "direction") ?: "inbound"
                                            val from = JsonParsers.parseParticipant(o.optJSONObject("from"))
                                            val to = JsonParsers.parseParticipant(o.optJSONObject("to"))
                                            val lineLabel = JsonFields.string(o, "lineLabel")
                                            val startedAt = JsonFields.time(o, "startedAt")
                                            val answeredAt = JsonFields.time(o, "answeredAt")
                                            val state = JsonFields.string(o, "state") ?: "ringing"
                                            val queueName = JsonFields.string(o, "queueName")
                                            val talkingWith = JsonParsers.parseChannel(o.optJSONObject("talkingWith"))
                                            val legs = JsonFields.objects(o.optJSONArray("legs")).mapNotNull {
                                                JsonParsers.parseChannel(it)
                                            }
                                            val recording = JsonFields.bool(o, "recording")
                                            val coach = o.optJSONObject("coach")
                                            val coachAttached = if (coach != null) JsonFields.bool(coach, "attached") else null
                                            val qualityFrom = JsonParsers.parseQuality(quality?.optJSONObject("from"))
                                            val qualityWith = JsonParsers.parseQuality(quality?.optJSONObject("with"))
                                            BoardCall(
                                                id, direction, from, to, lineLabel, startedAt, answeredAt, state,
                                                queueName, talkingWith, legs, recording, coachAttached,
                                                qualityFrom, qualityWith,
                                            )
                                        }
                                        // Extensions without an extension number are dropped.
                                        // Registered defaults to false and state defaults to
                                        // "offline".
                                        val extensions = JsonFields.objects(root.optJSONArray("extensions")).mapNotNull { o ->
                                            val extension = JsonFields.string(o, "extension") ?: return@mapNotNull null
                                            val name = JsonFields.string(o, "name")
                                            val operatorId = JsonFields.string(o, "operatorId")
                                            val kind = JsonFields.string(o, "kind")
                                            val registered = o.optBoolean("registered", false)
                                            val state = JsonFields.string(o, "state") ?: "offline"
                                            val callId = JsonFields.string(o, "callId")
                                            val selfPaused = JsonFields.bool(o, "selfPaused")
                                            val dnd = JsonFields.bool(o, "dnd")
                                            val dndUntil = JsonFields.long(o, "dndUntil")
                                            val pauseReason = JsonFields.string(o, "pauseReason")
                                            val pauseSince = JsonFields.long(o, "pauseSince")
                                            val queuesOut = JsonFields.strings(o.optJSONArray("queuesOut"))
                                            val queuesOutAll = JsonFields.bool(o, "queuesOutAll")
                                            val wrapupUntil = JsonFields.long(o, "wrapupUntil")
                                            val wrapupCallId = JsonFields.string(o, "wrapupCallId")
                                            BoardExtension(
                                                extension, name, operatorId, kind, registered, state, callId,
                                                selfPaused, dnd, dndUntil, pauseReason, pauseSince, queuesOut,
                                                queuesOutAll, wrapupUntil, wrapupCallId,
                                            )
                                        }
                                        // Queues without a name are dropped, and so are members
                                        // without an extension. A member's paused flag defaults to
                                        // false.
                                        val queues = JsonFields.objects(root.optJSONArray("queues")).mapNotNull { o ->
                                            val queue = JsonFields.string(o, "queue") ?: return@mapNotNull null
                                            val groupExtension = JsonFields.string(o, "groupExtension")
                                            val groupName = JsonFields.string(o, "groupName")
                                            val waiting = JsonFields.int(o, "waiting")
                                            val longestWaitSec = JsonFields.int(o, "longestWaitSec")
                                            val staffed = JsonFields.int(o, "staffed")
                                            val ready = JsonFields.int(o, "ready")
                                            val paused = JsonFields.int(o, "paused")
                                            val members = JsonFields.objects(o.optJSONArray("members")).mapNotNull { member ->
                                                val extension = JsonFields.string(member, "extension")
                                                    ?: return@mapNotNull null
                                                val memberPaused = member.optBoolean("paused", false)
                                                val reason = JsonFields.string(member, "reason")
                                                val state = JsonFields.string(member, "state")
                                                QueueMember(extension, reason, state, memberPaused)
                                            }
                                            BoardQueue(
                                                queue, groupExtension, groupName, waiting, longestWaitSec,
                                                staffed, ready, paused, members,
                                            )
                                        }
                                        // Trunks without a trunkId are dropped. Enabled defaults
                                        // to true and registered defaults to false.
                                        val trunks = JsonFields.objects(root.optJSONArray("trunks")).mapNotNull { o ->
                                            val trunkId = JsonFields.string(o, "trunkId") ?: return@mapNotNull null
                                            val name = JsonFields.string(o, "name")
                                            val enabled = o.optBoolean("enabled", true)
                                            val registered = o.optBoolean("registered", false)
                                            val activeCalls = JsonFields.int(o, "activeCalls")
                                            BoardTrunk(trunkId, name, enabled, registered, activeCalls)
                                        }
                                        // Monitors without an id are dropped. Missing callId and
                                        // supervisorExt become empty strings, mode defaults to
                                        // "listen" and state to "dialing".
                                        val monitors = JsonFields.objects(root.optJSONArray("monitors")).mapNotNull { o ->
                                            val id = JsonFields.string(o, "id") ?: return@mapNotNull null
                                            val callId = JsonFields.string(o, "callId") ?: ""
                                            val mode = JsonFields.string(o, "mode") ?: "listen"
                                            val supervisorExt = JsonFields.string(o, "supervisorExt") ?: ""
                                            val state = JsonFields.string(o, "state") ?: "dialing"
                                            val error = JsonFields.string(o, "error")
                                            val supervisorConnectionId = JsonFields.string(o, "supervisorConnectionId")
                                            val by = JsonFields.string(o, "by")
                                            BoardMonitor(
                                                id, callId, mode, supervisorExt, state, error,
                                                supervisorConnectionId, by,
                                            )
                                        }
                                        val features = JsonFields.strings(root.optJSONArray("features"))
                                        val snapshot = BoardSnapshot(
                                            snapshotLocationId, at, revision, calls, extensions, queues,
                                            trunks, monitors, features,
                                        )
                                        // The snapshot replaces the previous board as a whole;
                                        // nothing is merged.
                                        location.board = snapshot
                                        // The event time comes from producedAt, falling back to
                                        // the snapshot's at. With neither, only the receive time
                                        // is stamped. A time no later than lastEventAt leaves both
                                        // timestamps unchanged, although the board above was still
                                        // replaced.
                                        val eventAt = envelope.producedAt ?: snapshot.at
                                        val lastEventAt = location.lastEventAt
                                        if (eventAt == null) {
                                            location.lastEventReceivedAt = now
                                        } else if (lastEventAt == null || eventAt > lastEventAt) {
                                            location.lastEventAt = eventAt
                                            location.lastEventReceivedAt = now
                                        }
                                        // Each applied snapshot clears the notice.
                                        location.notice = null
                                    } else if (envelope.type == "board.today") {
                                        // A payload without "today" is treated as the totals
                                        // themselves and wrapped as today.total. Breaches, at,
                                        // now, source and coverage are read from the outer root,
                                        // so in that wrapped form they come out absent.
                                        var root = payload
                                        if (!root.has("today")) {
                                            // Older payloads carry only the totals.
                                            root = JSONObject().put("today", JSONObject().put("total", root))
                                        }
                                        val today = root.optJSONObject("today")
                                        val day = if (today != null) JsonFields.string(today, "day") else null
                                        val tz = if (today != null) JsonFields.string(today, "tz") else null
                                        // Overall totals come from today.total, and queue entries
                                        // whose stats fail to parse are dropped.
                                        val total = JsonParsers.parseQueueStats(today?.optJSONObject("total"))
                                        val queues = JsonFields.objects(today?.optJSONArray("queues")).mapNotNull { o ->
                                            val queue = JsonFields.string(o, "queue") ?: return@mapNotNull null
                                            val groupExtension = JsonFields.string(o, "groupExtension")
                                            val totals = JsonParsers.parseQueueStats(o) ?: return@mapNotNull null
                                            QueueTotals(queue, groupExtension, totals)
                                        }
                                        val agents = JsonFields.objects(today?.optJSONArray("agents")).mapNotNull { o ->
                                            val extension = JsonFields.string(o, "extension") ?: return@mapNotNull null
                                            val answered = JsonFields.int(o, "answered")
                                            val talkSec = JsonFields.int(o, "talkSec")
                                            AgentTotals(extension, answered, talkSec)
                                        }
                                        // Breaches are read from the root rather than from today.
                                        // Entries without a key are dropped and a missing scope
                                        // becomes "".
                                        val breaches = JsonFields.objects(root.optJSONArray("breaches")).mapNotNull { o ->
                                            val key = JsonFields.string(o, "key") ?: return@mapNotNull null
                                            val breachScope = JsonFields.string(o, "scope") ?: ""
                                            val scopeName = JsonFields.string(o, "scopeName")
                                            val rule = JsonFields.string(o, "rule")
                                            val breachValue = JsonParsers.optDouble(o, "value")
                                            val limit = JsonParsers.optDouble(o, "limit")
                                            Breach(key, breachScope, scopeName, rule, breachValue, limit)
                                        }
                                        val callCount = if (today != null) JsonFields.int(today, "calls") else null
                                        val at = JsonFields.time(root, "at")
                                        val serverNow = JsonFields.time(root, "now")
                                        val source = JsonFields.string(root, "source")
                                        val coverageJson = root.optJSONObject("coverage")
                                        // Coverage is null when the object is absent. When
                                        // present, complete defaults to false.
                                        val coverage = if (coverageJson != null) {
                                            Coverage(
                                                JsonFields.string(coverageJson, "source"),
                                                JsonFields.time(coverageJson, "from"),
                                                coverageJson.optBoolean("complete", false),
                                                JsonFields.string(coverageJson, "reason"),
                                                JsonFields.string(coverageJson, "tz"),
                                            )
                                        } else {
                                            null
                                        }
                                        // The today board is replaced as a whole. Board, notice
                                        // and event timestamps are not touched by this message
                                        // type.
                                        location.today = TodayBoard(
                                            day, tz, total, queues, agents, breaches, callCount,
                                            at, serverNow, source, coverage,
                                        )
                                    }
                                }
                            }
                            // Runs for any active-location BOARD envelope, even one whose data was
                            // not applied because a reason was set. Either resync source triggers
                            // a reconnect.
                            if (result.needsResync || envelope.resyncRequired) {
                                session.reconnectSignal.trySend(Unit)
                            }
                        }
                    }
                    else -> Unit
                }
                // Connection changes, OTHER pushes and accepted text frames for the active
                // location all publish state. The early returns above skip this.
                if (threadActive) session.publishState()
            }
            // The lock is recomputed from every snapshot, and a null snapshot releases it.
            // Example: earpiece while incoming ringing gives false, and speaker while connected
            // also gives false.
            2 -> {
                val state = value as CallSnapshot?
                val lock = if (state != null && state.audioRoute == AudioRoute.EARPIECE) {
                    // Only earpiece audio, muted or not, in an outgoing or connected
                    // phase, holds the lock. Incoming ringing and ended phases do not.
                    when (state.phase) {
                        // Outgoing setup, connected, streaming and pause or resume phases count as
                        // active for the lock.
                        CallPhase.OUTGOING_INIT,
                        CallPhase.OUTGOING_PROGRESS,
                        CallPhase.OUTGOING_RINGING,
                        CallPhase.CONNECTED,
                        CallPhase.STREAMS_RUNNING,
                        CallPhase.PAUSING,
                        CallPhase.PAUSED,
                        CallPhase.RESUMING -> true
                        else -> false
                    }
                } else {
                    false
                }
                // This is called for every snapshot, even when the lock value has not changed.
                CallActivity.updateProximityLock(target as CallActivity, extra as PowerManager, lock)
            }
            // Animates only when both offsets are specified and the y value changes. Otherwise it
            // snaps. Example: moving from (0,10) to (50,10) snaps, because only x differs.
            3 -> {
                val offset = value as Offset
                val animatable = target as Animatable<Offset, AnimationVector2D>
                // The animation runs in the scope from extra, so this emit does not wait for it.
                // snapTo suspends in the collector itself.
                if (animatable.value.isSpecified && offset.isSpecified && animatable.value.y != offset.y) {
                    (extra as CoroutineScope).launch { animatable.animateTo(offset) }
                } else {
                    animatable.snapTo(offset)
                }
            }
            // Press events drive ripples. Hover, focus and drag events drive the shared state
            // layer.
            4 -> {
                val interaction = value as Interaction
                val scope = extra as CoroutineScope
                val ripple = target as StateFlowHolder
                when (interaction) {
                    is PressInteraction.Press -> ripple.addRipple(interaction, scope)
                    is PressInteraction.Release -> ripple.removeRipple(interaction.press)
                    is PressInteraction.Cancel -> ripple.removeRipple(interaction.press)
                    else -> {
                        // The interactions list works as a stack: whatever was added last and is
                        // still present is what gets shown.
                        val layer: InteractionLayer = ripple.stateLayer
                        val isHover = interaction is HoverInteraction.Enter
                        val interactions = layer.interactions
                        // Exit, unfocus, stop and cancel events remove their matching start event.
                        // Any interaction type not listed returns without changing the layer.
                        when (interaction) {
                            is HoverInteraction.Enter -> interactions.add(interaction)
                            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                            is FocusInteraction.Focus -> interactions.add(interaction)
                            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                            is DragInteraction.Start -> interactions.add(interaction)
                            is DragInteraction.Stop -> interactions.remove(interaction.start)
                            is DragInteraction.Cancel -> interactions.remove(interaction.start)
                            else -> return
                        }
                        // Example: hover enter then focus shows focus. Removing the focus reveals
                        // the hover again.
                        val newInteraction = interactions.lastOrNull()
                        if (layer.currentInteraction != newInteraction) {
                            if (newInteraction != null) {
                                // Alpha is chosen from the event just received, while the
                                // animation spec below is chosen from newInteraction.
                                val alpha = when {
                                    isHover -> layer.rippleAlpha.value.hoveredAlpha
                                    interaction is FocusInteraction.Focus -> layer.rippleAlpha.value.focusedAlpha
                                    interaction is DragInteraction.Start -> layer.rippleAlpha.value.draggedAlpha
                                    else -> 0.0f
                                }
                                // Focus and drag fade in over 45 ms with linear easing. Hover and
                                // anything else use the default tween.
                                val spec = when (newInteraction) {
                                    is HoverInteraction.Enter -> RippleAnimations.defaultTween
                                    is FocusInteraction.Focus -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    is DragInteraction.Start -> TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    else -> RippleAnimations.defaultTween
                                }
                                // The fade is launched in the scope from extra and not awaited.
                                scope.launch { layer.fadeIn(alpha, spec) }
                            } else {
                                // The fade-out spec follows the interaction that was showing until
                                // now. Drag fades over 150 ms with linear easing, and the others
                                // use the default tween.
                                val previous = layer.currentInteraction
                                val spec = when (previous) {
                                    is HoverInteraction.Enter -> RippleAnimations.defaultTween
                                    is FocusInteraction.Focus -> RippleAnimations.defaultTween
                                    is DragInteraction.Start -> TweenSpec(durationMillis = 150, easing = LinearEasing)
                                    else -> RippleAnimations.defaultTween
                                }
                                scope.launch { layer.fadeOut(spec) }
                            }
                            // Recording the shown interaction means a later event that leaves the
                            // same top entry starts no new animation.
                            layer.currentInteraction = newInteraction
                        }
                    }
                }
            }
            // Shifts each press by offsets.offset and remembers the original-to-shifted pair. The
            // matching release or cancel then refers to the shifted press. Example: press at
            // (100,40) with offset (20,10) becomes (80,30).
            5 -> {
                var interaction = value as Interaction
                val offsets = extra as PressOffsets
                if (interaction is PressInteraction.Press) {
                    val shifted = PressInteraction.Press(interaction.pressPosition - offsets.offset)
                    offsets.presses[interaction] = shifted
                    interaction = shifted
                } else if (interaction is PressInteraction.Cancel) {
                    // A release or cancel whose press was never stored is forwarded unchanged.
                    // Other interaction types pass straight through.
                    val shifted = offsets.presses.remove(interaction.press)
                    if (shifted != null) interaction = PressInteraction.Cancel(shifted)
                } else if (interaction is PressInteraction.Release) {
                    val shifted = offsets.presses.remove(interaction.press)
                    if (shifted != null) interaction = PressInteraction.Release(shifted)
                }
                (target as FlowCollector<Any?>).emit(interaction)
            }
            6 -> {
                // Emits on every preferences change, even when the result has not changed.
                val raw = (value as Preferences)[PrefKeys.ACCOUNT]
                val enabled = if (raw != null) {
                    val prefs = runCatching {
                        (extra as JsonProvider).json.decodeFromString(AccountPrefs.serializer(), raw)
                    }.getOrNull()
                    // Stored prefs give true unless they decode with avpfEnabled set. Example:
                    // stored but undecodable gives true, while no stored account gives false.
                    !(prefs != null && prefs.avpfEnabled)
                } else {
                    false
                }
                (target as FlowCollector<Any?>).emit(enabled)
            }
            // The first value that satisfies the predicate is stored in the ObjectRef. The
            // collector then throws AbortFlowException carrying itself as owner, which stops
            // upstream collection. Non-matching values do nothing.
            7 -> {
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (extra as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            else -> startIfPositive((value as Number).toInt())
        }
    }
}
