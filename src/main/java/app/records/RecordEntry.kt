package app.records

/** A records-screen entry; only the empty one (0, 0, 0, "", "") is built, by StateResetAction kind 20. */
class RecordEntry(id: Int, from: Long, to: Long, title: String, note: String)
