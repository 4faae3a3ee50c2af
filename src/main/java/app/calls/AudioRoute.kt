package app.calls

import org.linphone.core.AudioDevice

/** Where call audio goes. */
enum class AudioRoute { EARPIECE, SPEAKER, BLUETOOTH, WIRED }

/** The route a device type stands for; null for devices that are no route (a microphone). */
fun toAudioRoute(type: AudioDevice.Type): AudioRoute? = when (type) {
    AudioDevice.Type.Earpiece -> AudioRoute.EARPIECE
    AudioDevice.Type.Speaker -> AudioRoute.SPEAKER
    AudioDevice.Type.Bluetooth -> AudioRoute.BLUETOOTH
    AudioDevice.Type.Headset, AudioDevice.Type.Headphones -> AudioRoute.WIRED
    else -> null
}

/** [toAudioRoute] under the name the call view model calls it by. */
object TransportMapper {
    fun toAudioRoute(type: AudioDevice.Type): AudioRoute? = app.calls.toAudioRoute(type)
}
