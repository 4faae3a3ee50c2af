/*
 * Starts playback once prepared and, with crescendo on, ramps the volume in the owner's scope,
 * replacing timeoutJob so any earlier job is cancelled.
 */
package app.call.telecom

import android.media.MediaPlayer
import app.settings.AppSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RingtonePreparedListener(
    private val state: AppSettings,
    private val player: RingtonePlayer,
    private val volume: Float,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
        if (state.ringCrescendo) {
            player.timeoutJob?.cancel()
            player.timeoutJob =
                player.coroutineScope.launch {
                    val totalSteps = 20
                    delay(250)
                    repeat(totalSteps) { step ->
                        if (player.mediaPlayer !== mediaPlayer) return@launch
                        // Twenty 250 ms steps reach full volume after 5 s; for volume 0.8, step 0
                        // sets 0.04 and step 19 sets 0.8.
                        val vol = volume * (step + 1) / totalSteps
                        runCatching { mediaPlayer.setVolume(vol, vol) }
                        if (step < totalSteps - 1) delay(250)
                    }
                }
        }
    }
}
