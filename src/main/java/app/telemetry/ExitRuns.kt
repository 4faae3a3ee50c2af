package app.telemetry

import android.app.ApplicationExitInfo
import org.json.JSONArray

/** One app run: when it started, its build and sha, and its session id. */
data class RunRecord(val startedAt: Long, val build: Long, val sha: String?, val sessionId: String)

/**
 * How a process exit is counted ([tag]), the outcome it gives its session, and whether a sample
 * is sent. Java crashes are already reported by [CrashHandler], so they send no sample.
 */
enum class Provider(val tag: String, val outcome: String, val report: Boolean) {
    ANR("anr", "anr", true),
    NATIVE_CRASH("native", "crash", true),
    JAVA_CRASH("crash", "crash", false),
    LOW_MEMORY("lmk", "killed", true),
    CLEAN("clean", "clean", false),
    OTHER("other", "killed", false),
    UNSUPPORTED("unsupported", "unsupported", false),
}

/** Run history ("v2runs") and process-exit reasons. */
object ExitRuns {
    /** The runs stored by [TelemetryV2Client.recordRun]; unreadable entries are skipped. */
    fun readBuffer(json: String?): List<RunRecord> = try {
        val array = JSONArray(json ?: "[]")
        (0 until array.length()).mapNotNull { i ->
            array.optJSONObject(i)?.let {
                RunRecord(it.optLong("t"), it.optLong("b"), it.optString("s").ifEmpty { null }, it.optString("e"))
            }
        }
    } catch (_: Exception) { emptyList() }

    /** The latest run started at or before [timestamp]. */
    fun findRun(timestamp: Long, runs: List<RunRecord>): RunRecord? =
        runs.filter { it.startedAt <= timestamp }.maxByOrNull { it.startedAt }

    fun providerOf(reason: Int): Provider = when (reason) {
        ApplicationExitInfo.REASON_ANR -> Provider.ANR
        ApplicationExitInfo.REASON_CRASH_NATIVE -> Provider.NATIVE_CRASH
        ApplicationExitInfo.REASON_CRASH -> Provider.JAVA_CRASH
        ApplicationExitInfo.REASON_LOW_MEMORY -> Provider.LOW_MEMORY
        ApplicationExitInfo.REASON_EXIT_SELF, ApplicationExitInfo.REASON_USER_REQUESTED,
        ApplicationExitInfo.REASON_USER_STOPPED -> Provider.CLEAN
        else -> Provider.OTHER
    }

    fun reasonName(reason: Int): String = when (reason) {
        ApplicationExitInfo.REASON_EXIT_SELF -> "exit-self"
        ApplicationExitInfo.REASON_SIGNALED -> "signaled"
        ApplicationExitInfo.REASON_LOW_MEMORY -> "low-memory"
        ApplicationExitInfo.REASON_CRASH -> "crash"
        ApplicationExitInfo.REASON_CRASH_NATIVE -> "crash-native"
        ApplicationExitInfo.REASON_ANR -> "anr"
        ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "init-failure"
        ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "permission-change"
        ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "excessive-resource"
        ApplicationExitInfo.REASON_USER_REQUESTED -> "user-requested"
        ApplicationExitInfo.REASON_USER_STOPPED -> "user-stopped"
        ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "dependency-died"
        ApplicationExitInfo.REASON_OTHER -> "other"
        else -> "unknown"
    }

    /** An ANR trace scrubbed of PII and cut to 16 KiB characters; blank gives null. */
    fun sanitizeTrace(trace: String?): String? =
        trace?.takeIf { it.isNotBlank() }?.let { PiiRedactor.truncate(16_384, PiiRedactor.sanitizeString(it)) }
}
