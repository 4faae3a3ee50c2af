package app.telemetry

/** [ExitRuns] under the name [Redactor] uses: the name and the provider of an exit reason. */
typealias ErrorFormatter = ExitRuns

fun ExitRuns.name(code: Int): String = reasonName(code)

fun ExitRuns.tagFor(code: Int): Provider = providerOf(code)
