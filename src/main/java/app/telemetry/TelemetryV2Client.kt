/*
 * Turns exception events into coalesced series, reports earlier process exits, and sends queued
 * exception events to a V2 endpoint as one POST, then settles the queue files according to the
 * receipt. `record` stamps each event with its series position, and `coalesce` counts occurrences
 * that were held back. `sync` later re-enqueues each series that has such a backlog as one new
 * event, and `sendBatch` reads the stamped position back through `seriesOccurrence`. Access to the
 * series store is serialized on the store, and access to the counter map on that map. Policy, the
 * run history, the session facts, the exit watermark, the downgrade window and the retry attempt
 * are kept in `SharedPreferences`. `recordRun` must persist each run so that a later process's
 * `sync` can attribute an exit to the run it ended.
 */
package app.telemetry

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import batch.ChannelHolder
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.SecureRandom

/** V2 telemetry transport: coalesces repeated events into series, reports
 *  process exits and delivers batches as one POST /v2 per endpoint. */
class TelemetryV2Client(
    val context: Context,
    val prefs: SharedPreferences,
    val queue: EventCache,
    dir: File,
    procSuffix: String,
    val processName: String?,
    val modeOverride: ReportMode?,
    val debug: Boolean,
) {
    /**
     * Replaceable HTTP transport; after each `request` the body of that response is read through
     * `responseBody`.
     */
    @Volatile var transport: HttpClient = HttpClient
    /**
     * Series are persisted per process in "series<suffix>.json" and keyed in insertion order.
     * Every access locks on this store and calls `ensureLoaded` first.
     */
    val series = SeriesStore().apply {
        file = File(dir, "series$procSuffix.json")
        random = SecureRandom()
        entries = LinkedHashMap()
    }
    /**
     * Shared random source for batch ids, re-enqueued event ids and backoff jitter.
     */
    val random = SecureRandom()
    /**
     * Exits stamped at or after this time belong to the current process and are skipped by the
     * exit scan. `recordRun` also uses it as this run's start time.
     */
    val sessionStartedAt = System.currentTimeMillis()
    /**
     * Set before scanning begins, so a scan that fails is not repeated in the same process.
     */
    @Volatile var exitsScanned = false

    /**
     * Restored from prefs at construction, and stored text that does not parse yields null. The
     * private setter leaves `setPolicy` as the only writer, which also persists the value.
     */
    @Volatile var policy: JSONObject? = try { prefs.getString(K_POLICY, null)?.let(::JSONObject) } catch (_: Exception) { null }
        private set
    /**
     * Kept in memory only, so starting at 0 lets the first `sync` without a fresh policy fetch at
     * once.
     */
    @Volatile var lastPolicyFetchAt = 0L
    /**
     * Counter map shared by every thread that updates it; all reads and writes lock on the map
     * itself.
     */
    val counters = HashMap<String, Int>()

    /** Folds the event into its series and stamps the series position into it. */
    fun record(json: JSONObject, seriesKey: String, eventId: String, now: Long) {
        // The tag is added only while fewer than 10 tags exist or when `testRun` is already
        // present, so a full tag map of 10 other keys is left unchanged.
        val testRun = activeTestRun(now)
        if (testRun != null) {
            var tags = json.optJSONObject("tags")
            if (tags == null) {
                tags = JSONObject()
                json.put("tags", tags)
            }
            if (tags.length() < 10 || tags.has("testRun")) tags.put("testRun", testRun)
        }
        // The series key joins the caller's key with the app build, so a new build starts new
        // series rather than continuing old ones.
        val build = Telemetry.info.appBuild
        // Snapshot taken after the test-run tag is added but before `v2s` is stamped below.
        val snapshot = json.toString()
        val seriesId: String
        val sequence: Int
        val cumulative: Long
        val windowStart: Long
        synchronized(series) {
            series.ensureLoaded()
            val key = "$seriesKey|$build"
            var entry = series.entries[key]
            // For example, an event 9 minutes after the last one continues the series and raises
            // `seq`, while one after 11 minutes gets a new id with `seq` 1. The remove-then-put
            // moves a replaced key to the end of insertion order.
            if (entry == null || now - entry.lastTs > 600_000) {
                // A new series replaces one that has been quiet for over ten minutes.
                entry = SeriesEntry(key, series.newId(), 0, 0L, 0L, now, now, eventId, null)
                series.entries.remove(key)
                series.entries[key] = entry
            }
            entry.count++
            entry.cumulative += 1
            // Marks this occurrence as delivered, so `sync` re-enqueues only the occurrences that
            // `coalesce` adds afterwards.
            entry.lastCumulative = entry.cumulative
            entry.lastTs = now
            entry.eventId = eventId
            // The retained copy leaves out breadcrumbs and the series stamp. It replaces the
            // stored payload only when it parses and is at most 49152 UTF-8 bytes, so an oversized
            // event keeps the previous payload.
            var retained: String? = null
            try {
                val copy = JSONObject(snapshot)
                copy.remove("breadcrumbs")
                copy.remove("v2s")
                val text = copy.toString()
                if (TelemetryFormat.utf8Size(text) <= 49152) retained = text
            } catch (_: Exception) {}
            if (retained != null) entry.payload = retained
            // Prune and save run inside the lock, so the file always matches the in-memory
            // entries.
            series.prune(now)
            series.save()
            seriesId = entry.seriesId
            sequence = entry.count
            cumulative = entry.cumulative
            windowStart = entry.windowStart
        }
        // Stamped outside the lock from the values captured inside it.
        json.put("v2s", JSONObject()
            .put("id", seriesId).put("seq", sequence)
            .put("cum", cumulative).put("ws", windowStart))
    }

    /** Drain-pass hook: refreshes the policy, updates queue counters, scans
     *  process exits once per process and re-enqueues retained series
     *  occurrences while V2 is sent. */
    fun sync(now: Long, endpointBase: String, hook: Sink) {
        // A fetch runs only when the policy is not fresh and at least 5 minutes have passed since
        // the last attempt. The attempt time is set before the request, so a failed fetch also
        // waits. Endpoints using plain http are never queried, and a non-200 status, an empty body
        // or unparsable JSON leaves the policy as it was.
        if (!hasFreshPolicy(now) && now - lastPolicyFetchAt >= 300_000) {
            lastPolicyFetchAt = now
            if (!endpointBase.startsWith("http://")) {
                val response = transport.request("GET", "$endpointBase/policy?app=${Telemetry.info.app}", null)
                val body = transport.responseBody.get()
                if (response.status == 200 && !body.isNullOrEmpty()) {
                    val parsed = try { JSONObject(body) } catch (_: Exception) { null }
                    if (parsed != null) setPolicy(parsed)
                }
            }
        }
        val transportMode = resolveMode(now)
        // The queue turns strict only in ENFORCE mode.
        queue.strict = transportMode == ReportMode.ENFORCE
        val stats = queue.stats
        // Both would-keep and would-drop statistics are counted whenever either one is non-zero.
        // The would-keep value is the sum over its map.
        if (stats.wouldKeep.isNotEmpty() || stats.wouldDrop > 0) {
            incrementCounter(stats.wouldKeep.values.sum(), "v2queueWouldKeep")
            incrementCounter(stats.wouldDrop, "v2queueWouldDrop")
        }
        // Evictions and expiries are counted only when the queue is actually enforcing.
        if (transportMode == ReportMode.ENFORCE) {
            incrementCounter(stats.evicted, "v2queueEvicted")
            incrementCounter(stats.expired, "v2queueExpired")
        }
        // Exit scanning needs either a fresh policy or a build override.
        if (!exitsScanned && (hasFreshPolicy(now) || modeOverride != null)) {
            // Process exits are scanned once per process.
            exitsScanned = true
            if (Build.VERSION.SDK_INT >= 30) {
                val exits = collectProcessExits()
                // The watermark holds the latest exit already handled. Exits at or before it, and
                // exits from this process, are skipped.
                val seenAt = prefs.getLong(K_EXIT_SEEN, 0)
                val runs = ExitRuns.readBuffer(prefs.getString(K_RUNS, null))
                var installedAt = 0L
                try { installedAt = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime } catch (_: Exception) {}
                val sessions = loadSessions()
                var maxSeen = seenAt
                for (record in exits) {
                    if (record.timestamp <= seenAt || record.timestamp >= sessionStartedAt) continue
                    // The watermark advances before the 72-hour age check (259,200,000 ms), so
                    // exits too old to report are also marked as seen.
                    maxSeen = maxOf(maxSeen, record.timestamp)
                    if (now - record.timestamp > 259_200_000L) continue
                    val provider = ExitRuns.providerOf(record.reason)
                    incrementCounter(1, "v2exit." + provider.tag)
                    val owner = ExitRuns.findRun(record.timestamp, runs)
                    // A session fact is added only for exits that map to a recorded run, and at
                    // most 20 are held. `saveSessions` also keeps only the last 20.
                    if (owner != null && sessions.size < 20)
                        sessions.add(JSONObject()
                            .put("sessionEpoch", owner.sessionId)
                            .put("startedAt", TelemetryFormat.isoTime(owner.startedAt))
                            .put("outcome", provider.outcome)
                            .put("activeBucket", run {
                                // For example, an exit 300,000 ms after the run started falls in
                                // "1-10m", and a negative difference counts as 0.
                                val ms = (record.timestamp - owner.startedAt).coerceAtLeast(0)
                                if (ms < 60_000) "<1m" else if (ms < 600_000) "1-10m" else if (ms < 3_600_000) "10-60m" else ">60m"
                            })
                            .put("consent", "unknown"))
                    // Only providers marked reportable produce an event, and only in ENFORCE mode.
                    // Session facts and counters above are recorded regardless.
                    if (!provider.report || !ExitRuns.providerOf(record.reason).report || transportMode != ReportMode.ENFORCE) continue
                    // A blank description becomes null, so the ANR message falls back to "ANR" and
                    // the generic message gets no suffix.
                    val description = record.description?.trim()?.ifEmpty { null }
                    // An ANR keeps the main-thread stack, a native crash is named by its status
                    // (status 11 gives "signal 11 (SIGSEGV)"), and other exits become error-level
                    // OsExit events. The RSS figure is converted to MB, so 204,800 KB becomes 200.
                    val sample = when (ExitRuns.providerOf(record.reason)) {
                        Provider.ANR -> TelemetryEvent("exception", "fatal", handled = false, mechanism = "anr",
                            name = "ApplicationNotResponding", message = description ?: "ANR", stack = record.mainStack?.ifEmpty { null },
                            errorCode = "os.exit", tags = buildMap { put("exitReason", ExitRuns.reasonName(record.reason)); put("exitStatus", record.status); put("importance", record.importance); if (record.rssKb > 0) put("rssMb", record.rssKb / 1024) })
                        Provider.NATIVE_CRASH -> TelemetryEvent("exception", "fatal", handled = false, mechanism = "native-crash",
                            name = "NativeCrash", message = "signal " + record.status + when (record.status) { 4 -> " (SIGILL)"; 5 -> " (SIGTRAP)"; 6 -> " (SIGABRT)"; 7 -> " (SIGBUS)"; 8 -> " (SIGFPE)"; 9 -> " (SIGKILL)"; 11 -> " (SIGSEGV)"; else -> "" },
                            stack = null,
                            errorCode = "os.exit", tags = buildMap { put("exitReason", ExitRuns.reasonName(record.reason)); put("exitStatus", record.status); put("importance", record.importance); if (record.rssKb > 0) put("rssMb", record.rssKb / 1024) })
                        else -> TelemetryEvent("exception", "error", handled = false, mechanism = "os-exit",
                            name = "OsExit", message = ExitRuns.reasonName(record.reason) + (description?.let { ": $it" } ?: ""),
                            stack = null,
                            errorCode = "os.exit", tags = buildMap { put("exitReason", ExitRuns.reasonName(record.reason)); put("exitStatus", record.status); put("importance", record.importance); if (record.rssKb > 0) put("rssMb", record.rssKb / 1024) })
                    }.let { sample ->
                        // Unless the app was updated before the exit, the release
                        // is taken from the run that owned the exited process.
                        var info = Telemetry.info
                        // An install time below 1 means the lookup failed, and it is treated like
                        // an update at or after the exit. In either case the owner's build is
                        // used, or build 0 when there is no owner or its build is 0.
                        if (1L > installedAt || installedAt >= record.timestamp) {
                            info = if (owner != null && owner.build > 0L) info.copy(sha = owner.sha, appBuild = owner.build)
                            else info.copy(sha = null, appBuild = 0L)
                        }
                        // Events whose build could not be determined carry `release=unknown`.
                        val unknown = if (info.appBuild == 0L) sample.copy(tags = sample.tags + ("release" to "unknown")) else sample
                        hook.apply(unknown, info, owner?.sessionId, record.timestamp)
                        incrementCounter(1, "v2exitSent")
                    }
                }
                // The watermark is written only when it advanced, but the session list is saved
                // after every scan.
                if (maxSeen > seenAt) prefs.edit().putLong(K_EXIT_SEEN, maxSeen).apply()
                saveSessions(sessions)
            } else {
                // Below API 30 exit reasons are unavailable: the previous run is
                // reported once with an unsupported outcome.
                val runs = ExitRuns.readBuffer(prefs.getString(K_RUNS, null))
                // Looks up the run that was active just before this process started. In this
                // branch the watermark stores that run's start time, so each earlier run is
                // reported only once.
                val owner = ExitRuns.findRun(sessionStartedAt - 1, runs)
                if (owner != null && owner.startedAt > prefs.getLong(K_EXIT_SEEN, 0)) {
                    incrementCounter(1, "v2exit." + Provider.UNSUPPORTED.tag)
                    val sessions = loadSessions()
                    sessions.add(JSONObject()
                        .put("sessionEpoch", owner.sessionId)
                        .put("startedAt", TelemetryFormat.isoTime(owner.startedAt))
                        .put("outcome", Provider.UNSUPPORTED.outcome)
                        .put("consent", "unknown"))
                    saveSessions(sessions)
                    prefs.edit().putLong(K_EXIT_SEEN, owner.startedAt).apply()
                }
            }
        }
        // `sendV2` is true only when all three policy features enforce and no downgrade window is
        // open.
        if (transportState(now).sendV2) {
            val pending = synchronized(series) {
                series.ensureLoaded()
                val result = ArrayList<PendingEvent>()
                for (entry in series.entries.values) {
                    val retained = entry.payload ?: continue
                    // Entries without a backlog, or last active more than 72 hours ago, are
                    // skipped. For example, cumulative 5 with 3 delivered yields one event
                    // carrying cumulative 5, not two separate events.
                    if (entry.cumulative <= entry.lastCumulative || now - entry.lastTs > 259_200_000) continue
                    val json = try { JSONObject(retained) } catch (_: Exception) { continue }
                    // The sequence grows by one per re-enqueue, however many occurrences the event
                    // covers.
                    entry.count += 1
                    entry.lastCumulative = entry.cumulative
                    val occurrence = SeriesOccurrence(entry.seriesId, entry.count, entry.cumulative, entry.windowStart)
                    // The new id is the last occurrence time in base 36, a dash and 12 random
                    // characters. The event time is that same last occurrence.
                    json.put("id", newEventId(entry.lastTs)).put("ts", entry.lastTs)
                        .put("v2s", JSONObject().put("id", occurrence.seriesId).put("seq", occurrence.sequence)
                            .put("cum", occurrence.cumulative).put("ws", occurrence.windowStart))
                    json.remove("breadcrumbs")
                    result.add(PendingEvent(entry.eventId, json.toString(), occurrence, entry.lastTs))
                }
                // The store is written only when at least one entry changed.
                if (result.isNotEmpty()) series.save()
                result
            }
            // Enqueue runs outside the series lock; the brand and level are read back from the
            // retained payload.
            for (item in pending) JSONObject(item.json).let { queue.enqueue(it.optString("brand"), item.json, item.lastTs, Protocol.fromLevel(it.optString("level"))) }
        } else if (transportMode != ReportMode.OFF) {
            // Occurrences not yet re-enqueued are reported as a counter.
            val pending = synchronized(series) {
                series.ensureLoaded()
                var total = 0L
                // Negative gaps count as zero.
                for (entry in series.entries.values) total += (entry.cumulative - entry.lastCumulative).coerceAtLeast(0)
                total
            }
            synchronized(counters) {
                // The value is overwritten rather than added to, and capped at 100,000. It is
                // removed once the backlog is empty.
                if (pending > 0) counters["v2seriesPending"] = pending.coerceAtMost(100_000).toInt()
                else counters.remove("v2seriesPending")
            }
        }
    }

    /** Appends the current run to the persisted run history (latest 12 kept). */
    fun recordRun() {
        val sessionId = Telemetry.sessionId
        val info = Telemetry.info
        val runs = ExitRuns.readBuffer(prefs.getString(K_RUNS, null))
        // Each call appends a record, sorts by start time and keeps the 12 most recent.
        val kept = (runs + RunRecord(sessionStartedAt, info.appBuild, info.sha, sessionId))
            .sortedWith(compareBy { it.startedAt })
            .takeLast(12)
        val editor = prefs.edit()
        val array = JSONArray()
        for (run in kept) {
            // Compact keys are used, and a null SHA is stored as an empty string.
            array.put(JSONObject().put("t", run.startedAt).put("b", run.build)
                .put("s", run.sha ?: "").put("e", run.sessionId))
        }
        editor.putString(K_RUNS, array.toString()).apply()
    }

    /** New occurrence while a series lingers on disk — merge into the
     *  persisted entry (id and count stay stable; cumulative counts reality). */
    fun coalesce(timestamp: Long, seriesKey: String) {
        val build = Telemetry.info.appBuild
        synchronized(series) {
            series.ensureLoaded()
            // The merge is skipped unless this build has the series with a retained payload and
            // the series was active within the last 72 hours.
            val entry = series.entries["$seriesKey|$build"] ?: return
            if (entry.payload == null) return
            val age = timestamp - entry.lastTs
            if (age > 259_200_000) return
            // A gap of more than 10 minutes restarts the series in place, with a new id, zeroed
            // counts and a window starting at this occurrence.
            if (age > 600_000) {
                entry.seriesId = series.newId(); entry.count = 0; entry.cumulative = 0
                entry.lastCumulative = 0; entry.windowStart = timestamp
            }
            // Only the cumulative count grows here, which opens the gap that `sync` later
            // re-enqueues. For example, cumulative 3 with 3 delivered becomes 5 after two calls.
            entry.cumulative += 1; entry.lastTs = timestamp
            series.save()
        }
        // Reached only when the merge happened, because the early returns above leave the
        // function.
        incrementCounter(1, "v2coalesce")
    }

    fun incrementCounter(count: Int, key: String) {
        // Zero or negative amounts are ignored, so callers can pass raw statistics.
        if (count <= 0) return
        synchronized(counters) { counters[key] = (counters[key] ?: 0) + count }
    }

    /**
     * Returns a copy, so counting can go on while a batch carrying the snapshot is in flight.
     */
    fun snapshotCounters() = synchronized(counters) { HashMap(counters) }
    /**
     * Subtracts only what was sent, so increments made during the send survive. For example, a
     * snapshot of 5 against a current 7 leaves 2, and 0 or less removes the key.
     */
    fun subtractCounters(snapshot: Map<String, Int>) {
        synchronized(counters) { for ((key, n) in snapshot) {
            val value = (counters[key] ?: 0) - n
            if (value > 0) counters[key] = value else counters.remove(key)
        } }
    }

    fun setPolicy(json: JSONObject?) {
        policy = json
        // Clearing the policy also resets the fetch time, so the next `sync` may fetch at once.
        if (json == null) lastPolicyFetchAt = 0
        (if (json == null) prefs.edit().remove(K_POLICY) else prefs.edit().putString(K_POLICY, json.toString())).apply()
    }

    /** Android mode from the local policy; an explicit build override applies
     *  unless the policy turns the feature off. */
    fun resolveMode(now: Long): ReportMode = TelemetryFormat.modeFor(policy, "telemetryV2.android", now).let { base ->
        if (base == ReportMode.OFF) ReportMode.OFF else modeOverride ?: base    // killed stays OFF
    }

    fun transportState(now: Long): TransportInfo {
        val p = policy
        val downgradeUntil = prefs.getLong(K_DOWNGRADE_UNTIL, 0)
        val modes = listOf("telemetryV2.contract", "telemetryV2.ingest", "telemetryV2.android")
            .map { TelemetryFormat.modeFor(p, it, now) }
        // If any of the three features is not enforcing, the state is "off" when one of them is
        // OFF and "shadow" otherwise.
        if (modes.isNotEmpty() && modes.any { it != ReportMode.ENFORCE })
            return if (modes.contains(ReportMode.OFF)) TransportInfo("off", sendV2 = false, validate = false)
                   else TransportInfo("shadow", sendV2 = false, validate = true)
        // With every feature enforcing, an open downgrade window still keeps V2 off until it
        // passes.
        return if (downgradeUntil > now) TransportInfo("receiver-without-v2", sendV2 = false, validate = true)
               else TransportInfo("enforce", sendV2 = true, validate = false)
    }

    /**
     * True only when the policy has an `expiresAt` that parses and lies in the future, and false
     * with no policy.
     */
    fun hasFreshPolicy(now: Long): Boolean = policy?.let { TelemetryFormat.parseEpochMs(it.optString("expiresAt")) }?.let { it > now } ?: false

    fun randomId(length: Int): String {
        val chars = CharArray(length)
        for (i in 0 until length) {
            // Each character is drawn uniformly from the 36 lowercase base-36 digits.
            chars[i] = "0123456789abcdefghijklmnopqrstuvwxyz"[random.nextInt(36)]
        }
        return String(chars)
    }

    /** Id for an occurrence re-enqueued from a retained series payload. */
    private fun newEventId(timestamp: Long): String = timestamp.toString(36) + "-" + randomId(12)

    /** Test-run id, time-boxed to six hours and persisted. The id is
     *  revalidated here. */
    fun setTestRun(now: Long, runId: String?) {
        // The id is trimmed and must match `idPattern` (3 to 64 characters). A null or invalid id
        // clears both keys instead of storing anything.
        val id = runId?.trim()?.takeIf { idPattern.matches(it) }
        prefs.edit().also { batch ->
            if (id == null) batch.remove(K_TEST_RUN).remove(K_TEST_RUN_UNTIL)
            else { batch.putString(K_TEST_RUN, id); batch.putLong(K_TEST_RUN_UNTIL, now + 6 * 3_600_000) }
        }.commit()
    }

    fun activeTestRun(now: Long): String? {
        // With no stored expiry the limit is 0, so no run is active.
        if (now >= prefs.getLong(K_TEST_RUN_UNTIL, 0)) return null
        return prefs.getString(K_TEST_RUN, null)?.ifEmpty { null }
    }

    fun describeState(now: Long): String {
        val state = transportState(now)
        val seriesCount = synchronized(series) {
            series.ensureLoaded()
            series.entries.size
        }
        return "v2 transport=${if (state.sendV2) "v2" else "v1"}(${state.label}) android=${resolveMode(now)} " +
            "build=${modeOverride ?: "-"} policy=${if (hasFreshPolicy(now)) "fresh" else "stale"} " +
            "series=$seriesCount testRun=${activeTestRun(now) ?: "-"} counters=${snapshotCounters()}"
    }

    /** Recordable exception events go out as one V2 batch; events that are not
     *  recordable are handed back in the outcome, events that do not fit the
     *  body limit are restored to the queue. */
    fun sendBatch(batch: ChannelHolder, endpointBase: String, now: Long): SendOutcome? {
        val state = transportState(now)
        // Returns null without touching any files when V2 is not being sent.
        if (!state.sendV2) return null
        val recordableIdx = mutableListOf<Int>()
        val items = mutableListOf<JSONObject>()
        val testRun = activeTestRun(now)
        // An event counts as recordable when it parses, is of kind exception, converts to a
        // payload, has a queue key and is at most 49152 bytes. All other payloads go into the
        // remaining batch.
        for (i in batch.payloads.indices) {
            val json = try { JSONObject(batch.payloads[i]) } catch (_: Exception) { null } ?: continue
            val item = json.optString("kind").takeIf { it == "exception" }?.let { toPayload(json, seriesOccurrence(json), testRun) }
            if (item != null && batch.keys.getOrNull(i) != null
                && TelemetryFormat.utf8Size(item.toString()) <= 49152) { recordableIdx.add(i); items.add(item) }
        }
        // With nothing recordable, null is returned and the batch is left unchanged.
        if (recordableIdx.isEmpty()) return null
        // Restored sessions and the renamed counter snapshot ride the body;
        // they are settled only after a 2xx receipt.
        val restored = loadSessions()
        val snapshot = snapshotCounters()
        val counters = HashMap<String, Int>()
        // Only counters listed in `counterRenames` are sent, under their renamed names.
        for ((counter, value) in snapshot) counterRenames[counter]?.let { counters[it] = (counters[it] ?: 0) + value }

        var take = items.size
        val batchId = "bat_" + randomId(16)
        val app = Telemetry.info
        // The entity label is chosen by comparing the batch host with one fixed host.
        val entity = if (batch.host == "collector.example") "yc" else "aws"
        var sessions: List<JSONObject> = if (restored.isNotEmpty()) restored else emptyList()
        fun buildBody() = TelemetryFormat.buildBody(batchId, now, app, batch.host, entity, items.take(take), sessions, counters).toString()
        var body = buildBody()
        // Over 64 KiB: drop the restored sessions first, then halve the events.
        while (TelemetryFormat.utf8Size(body) > 65536 && (sessions.isNotEmpty() || take > 1)) {
            if (sessions.isNotEmpty()) { sessions = emptyList() }
            else take = (take + 1) / 2
            body = buildBody()
        }
        // Recordable events that did not fit go back to the queue. Events that were never
        // recordable are handed back to the caller as `remaining`.
        val unfit = recordableIdx.drop(take)
        if (unfit.isNotEmpty()) queue.restoreBatch(subBatch(batch, unfit))
        val others = batch.payloads.indices.filter { it !in recordableIdx }
        val remaining = if (others.isEmpty()) null else subBatch(batch, others)
        val sent = subBatch(batch, recordableIdx.take(take))
        val url = "$endpointBase/v2"
        val response = transport.request("POST", url, body)
        val responseText = transport.responseBody.get()
        val parsed = if (responseText != null) try { JSONObject(responseText) } catch (_: Exception) { null } else null
        val attempt = prefs.getInt(K_ATTEMPT, 0)
        // Every sent key is non-null, because only indices with a key were counted as recordable.
        val keys = sent.keys.map { it!! }
        val jitter = random.nextDouble()
        val ids = keys.toList()
        val retryAfter = response.retryAfterSec
        // Retry-After is capped at one hour, so 7200 s becomes 3,600,000 ms, and missing or
        // non-positive values give 0.
        val retryAfterMs = if (retryAfter != null && retryAfter > 0L) minOf(retryAfter, 3600L) * 1000 else 0L
        val result = when (val status = response.status) {
            // A receiver without V2 routes leads to every event being retried and V2 being
            // downgraded below.
            404, 405 -> ReceiptResult(emptyList(), ids, null, emptyMap(), downgrade = true)
            // A plain 400 removes all sent events and counts them as schema rejects.
            400 -> ReceiptResult(ids, emptyList(), null, if (ids.isNotEmpty()) mapOf("schema" to ids.size) else emptyMap())
            // A 410 retries after Retry-After, or after 24 hours if none is given, and never waits
            // longer than 24 hours.
            410 -> TelemetryFormat.retryAll(ids, now, minOf(if (retryAfterMs <= 0L) 86_400_000L else retryAfterMs, 86_400_000L))
            429, 503 -> TelemetryFormat.retryAll(ids, now, if (retryAfterMs <= 0L) TelemetryFormat.backoffDelay(jitter, attempt) else retryAfterMs)
            in 200..299 -> {
                // A receipt is accepted only with version 2, the same batch id and all three id
                // arrays present.
                val receipt = parsed?.takeIf {
                    (it.opt("v") as? Number)?.toDouble() == 2.0
                        && it.opt("batchId") == batchId
                        && it.opt("acceptedIds") is JSONArray
                        && it.opt("duplicateIds") is JSONArray
                        && it.opt("rejected") is JSONArray
                }
                if (receipt == null) {
                    // A 2xx response without a valid receipt retries every event with backoff.
                    TelemetryFormat.retryAll(ids, now, TelemetryFormat.backoffDelay(jitter, attempt))
                } else {
                    val sentIds = ids.toHashSet()
                    val settled = HashSet<String>()
                    val rejected = LinkedHashMap<String, Int>()
                    val retry = HashSet<String>()
                    for (field in listOf("acceptedIds", "duplicateIds")) {
                        val array = receipt.getJSONArray(field)
                        for (i in 0 until array.length()) {
                            // Only ids that were actually sent can be settled by accepted or
                            // duplicate entries.
                            val id = (array.opt(i) as? String)?.takeIf { it in sentIds }
                            if (id != null) settled.add(id)
                        }
                    }
                    val rejectedArray = receipt.getJSONArray("rejected")
                    for (i in 0 until rejectedArray.length()) {
                        val entry = rejectedArray.optJSONObject(i) ?: continue
                        val id = entry.opt("id") as? String ?: continue
                        // Rejections for unknown ids or ids that are already settled are ignored.
                        // Non-retryable rejections count under their code, which defaults to
                        // "schema".
                        if (id !in sentIds || id in settled) continue
                        if (entry.optBoolean("retryable", false)) {
                            retry.add(id)
                        } else {
                            settled.add(id)
                            val code = entry.optString("code", "schema")
                            rejected[code] = (rejected[code] ?: 0) + 1
                        }
                    }
                    // Any sent id the receipt does not mention is retried.
                    for (id in ids) if (id !in settled) retry.add(id)
                    val retryIds = ids.filter { it in retry }
                    val receiptRetryAfter = (receipt.opt("retryAfterSec") as? Number)?.toLong()?.takeIf { it > 0L }
                    // `retryAt` is null when nothing needs a retry. Otherwise it comes from the
                    // receipt's `retryAfterSec` capped at one hour, or from backoff.
                    val retryAt = if (retryIds.isEmpty()) null
                        else (if (receiptRetryAfter != null) minOf(receiptRetryAfter, 3600L) * 1000 else TelemetryFormat.backoffDelay(jitter, attempt)) + now
                    val degraded = receipt.optJSONArray("degraded")?.let { array ->
                        (0 until array.length()).mapNotNull { array.opt(it) as? String }.takeIf { it.isNotEmpty() }
                    }
                    ReceiptResult(ids.filter { it in settled }, retryIds, retryAt, rejected, degraded = degraded)
                }
            }
            else -> TelemetryFormat.retryAll(ids, now, TelemetryFormat.backoffDelay(jitter, attempt))
        }
        if (debug) Log.i(TAG, "v2 sent ${keys.size} → $url: HTTP ${response.status} remove=${result.remove.size} retry=${result.retry.size}")
        val removeSet = result.remove.toSet()
        // Removed events have their files deleted. All others are renamed back into the queue
        // directory without their ".sending." suffix, which returns them to the queue.
        for ((i, file) in sent.files.withIndex()) {
            val key = sent.keys.getOrNull(i)
            if (key != null && key in removeSet) file.delete()
            else file.renameTo(File(queue.dir, file.name.substringBefore(".sending.")))
        }
        val rejected = result.permanentRejected.values.sum().takeIf { it > 0 }
        if (rejected != null) incrementCounter(rejected, "v2permanentRejected")
        // A downgrade returns before counters and sessions are settled and before the attempt
        // number changes.
        if (result.downgrade) {
            // The receiver has no V2: V2 stays off for six hours.
            prefs.edit().putLong(K_DOWNGRADE_UNTIL, now + 21_600_000L).apply()
            return SendOutcome(remaining, null)
        }
        // Counters and sessions are settled only after a 2xx response with a parsed body that
        // removed something. Sessions dropped to fit the size limit stay stored.
        if (response.status in 200..299 && parsed != null && result.remove.isNotEmpty()) {
            subtractCounters(snapshot.filterKeys { it in counterRenames })
            if (sessions.isNotEmpty()) saveSessions(emptyList())
            prefs.edit().putInt(K_ATTEMPT, 0).apply()
        } else if (result.retry.isNotEmpty())
            // The attempt number feeding backoff grows only when something is retried, up to 20.
            prefs.edit().putInt(K_ATTEMPT, minOf(attempt + 1, 20)).apply()
        result.degraded?.let { Log.i(TAG, "v2 receipt degraded: ${it.joinToString()}") }
        return SendOutcome(remaining, result.retryAt)
    }

    /** Series position stamped into a queued event, if valid. */
    private fun seriesOccurrence(json: JSONObject): SeriesOccurrence? {
        // A stamp is used only when its id matches the event-id pattern and both `seq` and `cum`
        // are at least 1. A missing `ws` falls back to the event time.
        val v2s = json.optJSONObject("v2s") ?: return null
        val id = v2s.optString("id")
        if (id == null || !TelemetryFormat.eventIdPattern.matches(id)) return null
        val sequence = v2s.optInt("seq", 0)
        val cumulative = v2s.optLong("cum", 0L)
        if (sequence < 1 || cumulative < 1L) return null
        return SeriesOccurrence(id, sequence, cumulative, v2s.optLong("ws", json.optLong("ts")))
    }

    /** Queued exception event → redacted V2 exception payload. */
    private fun toPayload(json: JSONObject, occurrence: SeriesOccurrence?, testRun: String?): JSONObject? {
        val eventId = json.optString("id")
        // An invalid id or a missing or non-positive time makes the event non-recordable.
        if (!TelemetryFormat.eventIdPattern.matches(eventId)) return null
        val occurredAt = json.optLong("ts", 0L).takeIf { it > 0L } ?: return null
        val error = json.optJSONObject("error")
        val sample = JSONObject()
        error?.optString("name")?.ifEmpty { null }?.let { sample.put("errorClass", TelemetryFormat.clip(200, it)) }
        error?.optString("message")?.ifEmpty { null }?.let { sample.put("message", it) }
        val stack = error?.optString("stack")
        val frames = JSONArray()
        if (!stack.isNullOrEmpty()) {
            for (line in stack.split('\n')) {
                if (frames.length() >= 50) break
                val match = TelemetryFormat.stackFramePattern.find(line) ?: continue
                val function = match.groupValues[1]
                var source = match.groupValues[2]
                val frame = JSONObject().put("function", TelemetryFormat.clip(256, function))
                val colon = source.lastIndexOf(':')
                val lineNumber = if (colon > 0) source.substring(colon + 1).toLongOrNull() else null
                if (lineNumber != null) source = source.substring(0, colon)
                if (source.isNotEmpty() && source != "Unknown Source") frame.put("sourceId", TelemetryFormat.clip(256, source))
                if (lineNumber != null && lineNumber >= 0L) frame.put("line", lineNumber)
                frames.put(frame)
            }
        }
        sample.put("frames", frames)
        json.optJSONObject("tags")?.optString("code")?.ifEmpty { null }?.let { sample.put("code", it) }
        val payload = JSONObject().put("eventId", eventId)
            .put("occurredAt", TelemetryFormat.isoTime(occurredAt)).put("kind", "exception")
            .put("priority", Protocol.fromLevel(json.optString("level")).wire)
        // Queue mechanisms are mapped to V2 names. Anything unmapped becomes "http" for http
        // events and "explicit" otherwise.
        val mechanism = when (json.optString("mechanism")) {
            "os-exit" -> "os-exit"
            "uncaught" -> "java-crash"
            "anr" -> "hang"
            "native-crash" -> "native-crash"
            else -> if (json.optString("kind") == "http") "http" else "explicit"
        }
        payload.put("mechanism", mechanism)
            .put("handled", json.optBoolean("handled", true)).put("sample", sample)
        json.optJSONObject("session")?.let { session ->
            session.optString("id").takeIf { TelemetryFormat.eventIdPattern.matches(it) }?.let { payload.put("sessionEpoch", it) }
            if (session.has("seq")) payload.put("seq", session.optInt("seq"))
        }
        json.optString("fp").takeIf { TelemetryFormat.fingerprintPattern.matches(it) }?.let {
            payload.put("fingerprint", JSONObject().put("version", 1).put("value", it))
        }
        if (occurrence != null) {
            payload.put("occurrences", JSONObject().put("seriesId", occurrence.seriesId).put("sequence", occurrence.sequence)
                .put("cumulative", occurrence.cumulative).put("windowStart", TelemetryFormat.isoTime(occurrence.windowStart)))
        }
        val context = JSONObject()
        json.optJSONObject("page")?.optString("route")?.ifEmpty { null }?.let { context.put("routeTemplate", it) }
        json.optJSONObject("tags")?.optString("where")?.ifEmpty { null }?.let { context.put("operation", it) }
        if (context.length() > 0) payload.put("context", context)
        json.optJSONObject("user")?.optString("sc")?.ifEmpty { null }?.let { payload.put("support", JSONObject().put("sc", it)) }
        // An active test run takes precedence over the event's own `testRun` tag. The id is
        // clipped to 64 characters.
        val runId = testRun ?: json.optJSONObject("tags")?.optString("testRun")?.ifEmpty { null }
        if (runId != null) payload.put("provenance", JSONObject().put("testRunId", TelemetryFormat.clip(64, runId)))

        // Redaction pass over a copy of the payload.
        val result = JSONObject(payload.toString())
        result.optJSONObject("sample")?.let { clean ->
            (clean.opt("message") as? String)?.let { clean.put("message", TelemetryFormat.clip(2048, PiiRedactor.sanitizeString(it))) }
            (clean.opt("code") as? String)?.let { clean.put("code", TelemetryFormat.clip(100, PiiRedactor.sanitizeString(it))) }
            // Frames are rebuilt from known fields only. Source ids are scrubbed, phone-like text
            // is replaced, and the result is normalized and clipped to 256 characters. Frames left
            // without fields are dropped.
            clean.optJSONArray("frames")?.let { source ->
                val cleaned = JSONArray()
                for (i in 0 until minOf(source.length(), 50)) {
                    val frame = source.optJSONObject(i) ?: continue
                    val out = JSONObject()
                    TelemetryFormat.optStringOrNull(frame, "sourceId")?.let {
                        val redacted = PiiRedactor.scrub(it, true)
                        out.put("sourceId", TelemetryFormat.clip(256, TelemetryFormat.normalizeSource(PiiRedactor.phonePattern.replace(redacted, "[phone]"))))
                    }
                    TelemetryFormat.optStringOrNull(frame, "module")?.let {
                        out.put("module", TelemetryFormat.clip(256, TelemetryFormat.normalizeSource(it)))
                    }
                    TelemetryFormat.optStringOrNull(frame, "function")?.let { out.put("function", it) }
                    TelemetryFormat.optNumber(frame, "line")?.let { out.put("line", it.toLong()) }
                    TelemetryFormat.optNumber(frame, "column")?.let { out.put("column", it.toLong()) }
                    if (frame.opt("inApp") is Boolean) out.put("inApp", frame.getBoolean("inApp"))
                    if (out.length() > 0) cleaned.put(out)
                }
                clean.put("frames", cleaned)
            }
        }
        result.optJSONObject("context")?.let { clean ->
            for (key in clean.keys().asSequence().toList()) {
                (clean.opt(key) as? String)?.let { clean.put(key, TelemetryFormat.clip(200, PiiRedactor.sanitizeString(it))) }
            }
        }
        result.optJSONObject("provenance")?.let {
            // These provenance keys are never sent.
            it.remove("test")
            it.remove("originTrust")
        }
        return result
    }

    // — Once-facts persistence (v2sessions JSON, ring size 20) ——————————

    fun loadSessions(): MutableList<JSONObject> = try {
        // A missing key parses as an empty array, and corrupt JSON yields an empty list.
        JSONArray(prefs.getString(K_SESSIONS, "[]")).let { array ->
            (0 until array.length()).mapNotNull { array.optJSONObject(it) }.toMutableList()
        }
    } catch (_: Exception) { mutableListOf() }

    fun saveSessions(list: List<JSONObject>) {
        // Only the 20 most recent session facts are kept.
        prefs.edit().putString(K_SESSIONS, JSONArray(list.takeLast(20)).toString()).apply()
    }

    /** Exit records (API 30+) of this process; empty on any failure. */
    fun collectProcessExits(): List<Record> {
        if (Build.VERSION.SDK_INT < 30) return emptyList()
        return try {
            // Passing pid 0 and a limit of 0 requests every recorded exit of the package, and
            // these are then filtered to this process. The package name is used when no process
            // name is given.
            val exits: List<ApplicationExitInfo> = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getHistoricalProcessExitReasons(context.packageName, 0, 0)
            val name = processName ?: context.packageName
            exits.filter { it.processName == name }.map { info ->
                val trace = if (info.reason == ApplicationExitInfo.REASON_ANR)
                    // An ANR trace is read in 8 KiB chunks up to 512 KiB. Each write is trimmed so
                    // the buffer never exceeds the cap, and the bytes are decoded as UTF-8.
                    try { info.traceInputStream?.use { input ->
                        val buffer = ByteArrayOutputStream(); val chunk = ByteArray(8192)
                        while (buffer.size() < 512 * 1024) { val read = input.read(chunk); if (read < 0) break; buffer.write(chunk, 0, read.coerceAtMost(512 * 1024 - buffer.size())) }
                        String(buffer.toByteArray(), Charsets.UTF_8)
                    } } catch (_: Exception) { null } else null
                // The description is sanitized and truncated to 300 characters before it is
                // stored.
                Record(info.reason, info.status, info.timestamp, info.importance,
                    info.description?.let { PiiRedactor.truncate(300, PiiRedactor.sanitizeString(it)) },
                    info.rss, ExitRuns.sanitizeTrace(trace))
            }
        } catch (e: Exception) { Log.w(TAG, "exit reasons: ${e.javaClass.simpleName}"); emptyList() }
    }

    companion object {
        private const val TAG = "AppTelemetry"
        /** Edge v1→v2 counter renames; removed counters die at the edge. */
        val counterRenames = mapOf(
            "v2coalesce" to "coalesced",
            "v2queueEvicted" to "queueEvicted", "v2queueExpired" to "queueExpired",
            "v2permanentRejected" to "permanentRejected",
        )
        private const val K_EXIT_SEEN = "v2exitSeenAt"
        private const val K_RUNS = "v2runs"
        private const val K_SESSIONS = "v2sessions"
        private const val K_POLICY = "v2policy"
        private const val K_TEST_RUN = "testRun"
        private const val K_TEST_RUN_UNTIL = "testRunUntil"
        private const val K_DOWNGRADE_UNTIL = "v2downgradeUntil"
        private const val K_ATTEMPT = "v2attempt"
        val idPattern = Regex("^[A-Za-z0-9:._-]{3,64}$")

        /**
         * The new batch keeps the order of the given indices, and indices without a key get a null
         * key.
         */
        fun subBatch(batch: ChannelHolder, indices: List<Int>) = ChannelHolder(
            batch.host, indices.map { batch.payloads[it] }, indices.map { batch.files[it] }, indices.map { batch.keys.getOrNull(it) },
        )
    }
}
