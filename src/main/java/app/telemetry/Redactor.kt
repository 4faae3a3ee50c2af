/*
 * Holds reusable lambdas for regex replacement, path-segment masking, event scrubbing and
 * threading, plus an invoke operator that renders an ErrorRecord as one short string. Each lambda
 * that reads capture groups by index must be paired with a regex that defines at least those
 * groups.
 */
package app.telemetry

import records.RecordHolder
import java.net.URLDecoder

/** Transforms used while redacting and normalizing telemetry text. */
internal object Redactor {
    val recordValue = { record: RecordHolder -> record.value }

    val recordValueSelector = { record: RecordHolder -> record.value }

    /**
     * Keeps capture groups 1 and 2 and replaces the rest of the match with [redacted].
     */
    val redactGroups: (MatchResult) -> CharSequence = { m ->
        "${m.groupValues[1]}${m.groupValues[2]}[redacted]"
    }

    val redactGroupsSecondary: (MatchResult) -> CharSequence = { m ->
        "${m.groupValues[1]}${m.groupValues[2]}[redacted]"
    }

    /**
     * The message is scrubbed first, and the scrubbed text is then passed to Scrubber.truncate
     * with 200.
     */
    val scrubEvent = { event: TelemetryEvent ->
        Scrubber.truncate(200, Scrubber.scrub(event.message))
    }

    val runOnWorker: (Runnable) -> Unit = { r ->
        WorkerExecutor.get().execute(r)
    }

    val sleepMillis: (Long) -> Unit = { millis ->
        Thread.sleep(millis)
    }

    val nextChunkPath: (MatchResult) -> CharSequence = { m ->
        "/_next/static/chunks/" + m.groupValues[1] + ".js"
    }

    val assetPath: (MatchResult) -> CharSequence = { m ->
        "/assets/" + m.groupValues[1] + ".js"
    }

    val dotSuffix: (MatchResult) -> CharSequence = { m ->
        "." + m.groupValues[1]
    }

    val colonParam: (MatchResult) -> CharSequence = { m ->
        ":" + m.groupValues[1]
    }

    val joinGroups: (MatchResult) -> CharSequence = { m ->
        m.groupValues[1] + "_" + m.groupValues[2]
    }

    val firstGroup: (MatchResult) -> CharSequence = { m ->
        m.groupValues[1]
    }

    /** Replaces identifier-like path segments (uuid, hex, number, e-mail) with placeholders. */
    val pathSegment: (String) -> String = { segment ->
        when {
            segment.isEmpty() -> segment
            Scrubber.uuidRegex.matches(segment) -> ":uuid"
            Scrubber.hexRegex.matches(segment) -> ":hex"
            Scrubber.numberRegex.matches(segment) -> ":n"
            else -> {
                val decoded = try {
                    URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8")
                } catch (e: Exception) {
                    // Malformed percent escapes fall back to the raw segment.
                    segment
                }
                // The decoded form is used only for the check; a segment that is not an e-mail is
                // returned still encoded.
                if (Scrubber.emailRegex.matches(decoded)) ":email" else segment
            }
        }
    }

    /** Masks matches containing at least seven digits. */
    val phone: (MatchResult) -> CharSequence = {
        val nDigits = it.value.count { c -> c in '0'..'9' }
        if (nDigits >= 7) "[phone]" else it.value
    }

    val fieldJwt: (MatchResult) -> CharSequence = { m ->
        m.groupValues[1] + " [token]"
    }

    /**
     * Produces name→tag@message and appends " stack" only when a stack is present.
     */
    operator fun invoke(record: ErrorRecord): String {
        val code = ErrorFormatter.name(record.code)
        val tag = ErrorFormatter.tagFor(record.code).tag
        val st = if (record.stack != null) " stack" else ""
        return "$code\u2192$tag@${record.message}$st"
    }
}
