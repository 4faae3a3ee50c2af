package app.telemetry

/** What the rate limiter makes of an event: send it, or fold it as a duplicate or over the rate. */
enum class RateDecision { OK, DUP, RATE }
