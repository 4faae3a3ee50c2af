package app.calls

/**
 * Full global SIP configuration result.
 */
data class GlobalSipSettings(
    val sipLocalPort: Int,
    val natKeepAliveEnabled: Boolean,
    val natKeepAliveIntervalSec: Int,
    val orderedCodecs: List<String>,
    val usePreferredCodecOnly: Boolean,
    val dtmfMethod: DtmfMode,
)
