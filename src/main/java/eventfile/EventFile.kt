package eventfile

import app.telemetry.Protocol
import java.io.File

/** Creation time from an event file name `<createdAt>-<rand8>-<letter>.<brand>.ev`; 0 when unreadable. */
fun File.ts(): Long = name.substringBefore('-').toLongOrNull() ?: 0L

/** Priority from the letter after the second '-' of the event file name. */
fun File.priority(): Protocol = Protocol.ofLetter(name.substringBefore('.').substringAfterLast('-').singleOrNull())
