package batch

import java.io.File

/** One claimed batch of queued events for one brand host; payloads, files and keys are index-aligned. */
class ChannelHolder(
    val host: String,
    val payloads: List<String>,
    val files: List<File>,
    val keys: List<String?>,
)
