package app.telemetry

import batch.ChannelHolder
import eventfile.priority
import eventfile.ts
import org.json.JSONObject
import java.io.File
import java.security.SecureRandom

/**
 * Disk-backed FIFO of pending events.
 *
 * Each pending event is one file in the cache directory:
 *   <createdAt>-<rand8>-<priorityLetter>.<brandDomain>.ev
 *
 * Filename-encoded metadata means listing the directory gives us all the info
 * needed to plan a batch (group by extension = group by brand). The file body
 * holds the rendered JSON object.
 *
 * Files taken for a batch are renamed to `<name>.sending.<batchTs>`; claims older
 * than 10 minutes are renamed back by the next [takeBatch].
 */
class EventCache(val dir: File) {

    private val random = SecureRandom()

    /** When set, eviction deletes the files past the TTL and over the size budget;
     *  otherwise only the files beyond the newest [MAX_FILES] are deleted. */
    @Volatile var strict: Boolean = false

    /** Result of the last eviction pass. */
    @Volatile var stats: HeaderResponse = HeaderResponse()

    @Synchronized
    fun enqueue(brand: String, payload: String, now: Long, priority: Protocol): Boolean {
        return try {
            dir.mkdirs()
            // An invalid brand is swapped for a fixed valid domain so that brandOf can always
            // parse the name back; an event is never dropped for its brand.
            val safeBrand = if (DomainUtils.isValidDomain(brand)) brand else "brand.example"
            // The name starts with the creation time, so sorting by name puts the oldest first
            // while timestamps have the same digit count.
            val name = "$now-${randomToken(8)}-${priority.letter}.$safeBrand.ev"
            val tmp = File(dir, "$name.tmp")
            tmp.writeText(payload, Charsets.UTF_8)
            // Writing to a .tmp file and then renaming means listEvents, which rejects .tmp, never
            // sees a half-written event.
            val ok = tmp.renameTo(File(dir, name))
            if (!ok) tmp.delete()
            evict(now, name)
            ok
        } catch (e: Exception) {
            false
        }
    }

    /** Random lowercase alphanumeric part of an event file name. */
    private fun randomToken(length: Int): String {
        val alphabet = "0123456789abcdefghijklmnopqrstuvwxyz"
        return String(CharArray(length) { alphabet[random.nextInt(alphabet.length)] })
    }

    /**
     * Sorted by name, so index 0 is the oldest event. Brand planning in takeBatch and the count
     * cap in evict both rely on this.
     */
    fun listEvents(): List<File> {
        // 2-char extension: `.ev`. Reject `.evXY`, `.ev.sending.<ts>`, `.ev.tmp`.
        return dir.listFiles { f -> f.name.endsWith(".ev") && f.name.length - f.name.lastIndexOf('.') == 3 }
            ?.sortedWith { left, right -> left.name.compareTo(right.name) }
            ?: emptyList()
    }

    /**
     * Oldest-same-brand batch under the size budget. The brand comes FROM the
     * oldest file, and subsequent files only join if their extension matches —
     * mixed-domain batches are never produced.
     *
     * Each chosen file is renamed to `<file>.sending.<batchTs>`; [deleteFiles]
     * removes them and [restoreBatch] renames them back.
     *
     * At most `MAX_BATCH` events go into one batch.
     */
    @Synchronized
    fun takeBatch(batchTs: Long): ChannelHolder? {
        // Stale claims are renamed back before listing so that they rejoin this batch in age
        // order.
        recoverStale(batchTs)
        val files = listEvents()
        if (files.isEmpty()) return null
        val brand = brandOf(files[0]) ?: run {
            // Each retry deletes one file, so the recursion ends once the list is empty or the
            // oldest file has a valid brand.
            files[0].delete()      // malformed extension — drop and retry
            return takeBatch(batchTs)
        }

        // The running size starts at 200, which leaves 61_240 of MAX_BODY_BYTES for the entries.
        var size = 200
        val chosen = mutableListOf<File>()
        val payloads = mutableListOf<String>()
        val ids = mutableListOf<String?>()

        for (f in files) {
            if (chosen.size >= MAX_BATCH) break
            if (brandOf(f) != brand) continue
            val sending = File(dir, "${f.name}.sending.$batchTs")
            // A failed rename means this file is not claimed, so it is skipped and not read.
            if (!f.renameTo(sending)) continue
            val body = try {
                sending.readText(Charsets.UTF_8)
            } catch (e: Exception) {
                // Unreadable: drop the event.
                sending.delete(); continue
            }
            // Counts UTF-8 bytes, not chars, plus 1 per entry.
            val entrySize = body.toByteArray().size + 1
            // The first entry is always accepted, so a single event larger than the budget still
            // goes out alone instead of blocking the queue.
            if (chosen.isNotEmpty() && size + entrySize > MAX_BODY_BYTES) {
                // Stops at the first event that does not fit so the batch stays a contiguous
                // oldest-first run.
                sending.renameTo(f); break                        // put back, over budget
            }
            size += entrySize
            chosen += sending
            payloads += body
            // Gets null when the body is not JSON or has no "id", so ids stays index-aligned with
            // payloads and files.
            ids += try {
                JSONObject(body).optString("id").takeIf { it.isNotEmpty() }
            } catch (e: Exception) {
                null
            }
        }
        if (chosen.isEmpty()) return null
        return ChannelHolder(brand, payloads, chosen, ids)
    }

    fun deleteFiles(c: ChannelHolder) { c.files.forEach { it.delete() } }

    fun restoreBatch(c: ChannelHolder) {
        c.files.forEach { f ->
            val orig = f.name.substringBefore(".sending.")
            f.renameTo(File(dir, orig))
        }
    }

    private fun recoverStale(batchTs: Long) {
        dir.listFiles { f -> ".sending." in f.name }?.forEach { f ->
            val ts = f.name.substringAfter(".sending.").toLongOrNull() ?: 0L
            if (batchTs - ts > 600_000L) {
                f.renameTo(File(dir, "${f.name.substringBefore(".sending.")}"))
            }
        }
        // Drop leftover temp files ( *.tmp ).
        dir.listFiles { f -> f.name.endsWith(".tmp") }?.forEach { it.delete() }
    }

    /**
     * Enforces the cache limits after a write:
     *   • files older than `TTL_MS`, except the just-written `keepName`
     *   • `MAX_BYTES` total size and `MAX_FILES` unpinned files, evicting by the
     *     priority's evict order, oldest first within a tier.
     *
     * Only in [strict] mode are these victims deleted; otherwise only the files
     * beyond the newest `MAX_FILES` are, and [stats] records how many files strict
     * mode would have dropped beyond them.
     */
    private fun evict(now: Long, keepName: String) {
        val all = listEvents()

        // Files dropped by the file-count cap (oldest beyond the 100 newest).
        val lostByCountCap = if (all.size > MAX_FILES) {
            // The list is sorted oldest first, so these are the oldest files beyond the newest
            // MAX_FILES.
            all.take(all.size - MAX_FILES).map { it.name }.toSet()
        } else emptySet()

        // Nothing over the count cap and nothing past the TTL: nothing to evict.
        if (!strict && lostByCountCap.isEmpty() && all.none { now - it.ts() > TTL_MS }) {
            stats = HeaderResponse()
            return
        }

        val meta = all.map { f ->
            EventEntry(f.name, f.priority(), f.ts(), f.length())
        }

        // The just-written file is exempt from the TTL but is added back below, so it still counts
        // toward the byte and count budgets.
        val keepEntry = meta.find { it.name == keepName }
        val candidates = meta.filter { it.name != keepName }

        // Hard TTL: 72 h.
        val (kept, ttlDropped) = candidates.partition { now - it.time <= TTL_MS }

        val nonPinned = kept.toMutableList()
        val toDelete = mutableListOf<String>()
        if (keepEntry != null) nonPinned += keepEntry
        while (true) {
            val totalBytes = nonPinned.sumOf { it.size }
            val nonPinnedCount = nonPinned.count { !it.pinned }
            val overBytes = totalBytes > MAX_BYTES
            val overCount = nonPinnedCount > MAX_FILES
            if (!overBytes && !overCount) break
            // Victim = lowest evict order; oldest first within it.
            val victim = nonPinned.minWithOrNull(compareBy<EventEntry>({ it.priority.evictOrder }, { it.time }))
                ?: break
            toDelete += victim.name
            nonPinned.remove(victim)
        }
        // These are the names strict mode deletes: the budget victims plus the TTL-expired files.
        val cappedPins = (toDelete + ttlDropped.map { it.name }).toSet()
        if (strict) {
            all.filter { it.name in cappedPins }.forEach { it.delete() }
            stats = HeaderResponse(toDelete.size, ttlDropped.size)
        } else {
            all.filter { it.name in lostByCountCap }.forEach { it.delete() }
            val capWarn = HashMap<Char, Int>()
            for (name in lostByCountCap) {
                // Only count-cap losses that strict mode would not also have dropped are tallied
                // per priority letter.
                if (name in cappedPins) continue
                capWarn.merge(File(name).priority().letter, 1, Int::plus)
            }
            stats = HeaderResponse(
                cap = lostByCountCap.size,
                wouldKeep = capWarn, wouldDrop = cappedPins.count { it !in lostByCountCap }
            )
        }
    }

    // --- helpers --------------------------------------------------------

    companion object {
        /**
         * 61_440 = 60 × 1024 bytes per batch body.
         */
        const val MAX_BODY_BYTES = 61_440
        const val MAX_BATCH      = 10              // cap regardless of byte budget
        /**
         * 2_097_152 = 2 × 1024 × 1024 bytes.
         */
        private const val MAX_BYTES    = 2_097_152L
        private const val MAX_FILES    = 100
        /**
         * 72 h = 259_200_000 ms.
         */
        private const val TTL_MS       = 72L * 3600 * 1000

        /**
         * "1700000000000-ab12cd34-h.example.com.ev" gives "example.com". This works because the
         * timestamp, token and letter contain no '.'.
         */
        private fun brandOf(f: File): String? =
            f.name.removeSuffix(".ev").substringAfter('.', "").takeIf { DomainUtils.isValidDomain(it) }
    }
}
