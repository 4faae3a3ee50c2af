package app.telemetry

import java.util.concurrent.CancellationException

/** Whether a handled exception is worth an event. */
enum class ReportDecision { REPORT, DROP }

object ErrorFilter {
    /** Cancellation is control flow, not an error: it is dropped, everything else is reported. */
    fun classify(throwable: Throwable): ReportDecision =
        if (throwable is CancellationException) ReportDecision.DROP else ReportDecision.REPORT
}
