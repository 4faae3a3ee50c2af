/*
 * Polls the VoIP core once a second for the current call's audio stats and emits a
 * CallQualityState to collector until the coroutine is cancelled. Each tick reads the core again,
 * so a call that starts or ends between ticks is picked up. With no call, or when reading stats
 * throws, only the controller's quality is reported, with null losses.
 */
package app.call.ui

import app.calls.CallMediaStats
import app.calls.VoipManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import org.linphone.core.StreamType

/** Emits the call quality and the current call's audio stats every second. */
suspend fun pollCallStats(viewModel: CallViewModel, collector: FlowCollector<CallQualityState>) {
    while (true) {
        val core = (viewModel.controller.linphone as VoipManager).core
        val currentCall = core?.currentCall
        val stats: CallMediaStats? = if (currentCall != null) {
            runCatching {
                currentCall.getStats(StreamType.Audio)?.let { audioStats ->
                    CallMediaStats(
                        downloadBandwidthKbps = audioStats.downloadBandwidth,
                        uploadBandwidthKbps = audioStats.uploadBandwidth,
                        receiverLossPercent = audioStats.receiverLossRate,
                        senderLossPercent = audioStats.senderLossRate,
                    )
                }
            }.getOrNull()
        } else {
            null
        }
        val controller = viewModel.controller
        // Windowed loss, when present, replaces the raw loss percents and passes true as the
        // fourth argument.
        val state = if (stats != null && stats.hasWindowedLoss) {
            CallQualityState(
                controller.currentCallQuality(),
                stats.windowedReceiverLoss,
                stats.windowedSenderLoss,
                true,
            )
        } else {
            CallQualityState(
                controller.currentCallQuality(),
                stats?.receiverLossPercent,
                stats?.senderLossPercent,
            )
        }
        collector.emit(state)
        // The emit comes before the delay, so the first state arrives without waiting.
        delay(1_000L)
    }
}
