package app.telemetry

/** [PiiRedactor] under the name [Redactor] uses. */
internal typealias Scrubber = PiiRedactor
