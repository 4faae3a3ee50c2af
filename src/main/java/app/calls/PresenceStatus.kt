package app.calls

/** Presence of a BLF line or of the user's own line. */
enum class PresenceStatus { UNKNOWN, AVAILABLE, BUSY, RINGING, DND, OFFLINE }
