/*
 * Holds one call's download and upload rates and loss figures, with an optional media path and
 * loss over a recent window; windowed marks whether the window values apply.
 */
package app.calls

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
) {
    /** The audio stats as the call screen's poll builds them, without path or window data. */
    public constructor(downloadBandwidthKbps: Float, uploadBandwidthKbps: Float, receiverLossPercent: Float, senderLossPercent: Float) :
        this(downloadBandwidthKbps, uploadBandwidthKbps, receiverLossPercent, senderLossPercent, null)

    /**
     * These getters only mirror windowed, rxLossWindowPercent and txLossWindowPercent.
     * hasWindowedLoss can be true while the window values are still null.
     */
    public val hasWindowedLoss: Boolean get() = windowed
    public val windowedReceiverLoss: Float? get() = rxLossWindowPercent
    public val windowedSenderLoss: Float? get() = txLossWindowPercent
}
