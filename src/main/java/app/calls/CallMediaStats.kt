package app.calls

/**
 * Optional fields have defaults, so callers may omit path and window data.
 */
public data class CallMediaStats(
    public val downloadKbps: Float,
    public val uploadKbps: Float,
    public val receiverLossPercent: Float,
    public val senderLossPercent: Float,
    public val mediaPath: String? = null,
    public val turnsOnly: Boolean = false,
    public val rxLossWindowPercent: Float? = null,
    public val txLossWindowPercent: Float? = null,
    public val windowed: Boolean = false,
)
