package records

/** A record whose [value] [app.telemetry.Redactor]'s selectors read. */
interface RecordHolder {
    val value: Any?
}
