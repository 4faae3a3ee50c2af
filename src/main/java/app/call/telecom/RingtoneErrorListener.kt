/*
 * Logs playback errors and, if the failing player is still the owner's current one while a call
 * rings, restarts the ringtone with a null argument on the main handler.
 */
package app.call.telecom

import android.media.MediaPlayer
import android.net.Uri
import app.log.LogHolder

internal class RingtoneErrorListener(
    private val ringtoneUri: Uri,
    private val sourceTag: String?,
    private val owner: RingtonePlayer,
) : MediaPlayer.OnErrorListener {
    override fun onError(
        mediaPlayer: MediaPlayer,
        what: Int,
        extra: Int,
    ): Boolean {
        LogHolder.log.e(ringtoneUri, what, extra)
        if (sourceTag != null &&
            owner.mediaPlayer === mediaPlayer &&
            owner.ringingCallId != null
        ) {
            owner.mainHandler.post {
                // Checked again because the owner's player may change before the posted block
                // runs.
                if (owner.mediaPlayer === mediaPlayer) owner.startRingtone(null)
            }
        }
        return true
    }
}
