package playback

import params.PlaybackSettings

/** A player's host and its [state]. */
class PlaybackHost(val state: State = State()) {
    class State(var duration: Long = 0, var settings: PlaybackSettings = PlaybackSettings())
}
