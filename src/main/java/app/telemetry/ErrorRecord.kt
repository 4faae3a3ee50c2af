package app.telemetry

/** An exit [Record] under the names [Redactor] reads. */
typealias ErrorRecord = Record

val Record.code: Int get() = reason

val Record.message: String? get() = description

val Record.stack: String? get() = mainStack
