package app.telemetry

/** How far a policy-controlled feature is rolled out: off, computed but not acted on, or live. */
enum class ReportMode { OFF, SHADOW, ENFORCE }
