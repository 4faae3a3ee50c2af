package params

/** Playback speed and pitch. */
class PlaybackSettings(val speed: Float = 1f, val pitch: Float = 1f)
