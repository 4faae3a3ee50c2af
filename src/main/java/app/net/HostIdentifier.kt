package app.net

/** A host, given either by name ([HostName]) or by a literal address ([IpHostKey]). */
sealed class HostIdentifier
