package app.telemetry

/**
 * One event before scrubbing: an exception, a message, an HTTP failure or a bug report. The first
 * eight fields become the envelope's kind, level, handled, mechanism, error and tags.where.
 */
data class TelemetryEvent(
    val kind: String,
    val level: String,
    val handled: Boolean,
    val mechanism: String,
    val name: String?,
    val message: String?,
    val stack: String?,
    val where: String? = null,
    val tags: Map<String, Any?> = emptyMap(),
    val http: HttpInfo? = null,
    val errorCode: String? = null,
) {
    /** The queue priority is named by the level ("fatal", "error", ...). */
    val protocolName: String get() = level
}

/** The request part of an HTTP event. */
data class HttpInfo(
    val method: String,
    val url: String,
    val status: Int,
    val durationMs: Long? = null,
    val code: String? = null,
    val message: String? = null,
)
