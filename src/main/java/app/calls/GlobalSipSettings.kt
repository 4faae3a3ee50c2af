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
) {
    /** The media options the engine applies after the codecs: the DTMF method. */
    val mediaOptions: DtmfMode get() = dtmfMethod
}
