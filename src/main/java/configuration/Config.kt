package configuration

/** What the app hands to telemetry at start: the switch and the providers of brand and user. */
data class Config(
    val enabled: Boolean = true,
    val brandProvider: () -> String? = { null },
    val userProvider: (() -> String?)? = null,
    val asyncUserProvider: (() -> String?)? = null,
)
