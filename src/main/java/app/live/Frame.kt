package app.live

/** What a live session emits on [LiveSession.events]. */
sealed interface Frame {
    data class ConnectionStateChanged(val locationId: String, val state: ConnectionState) : Frame

    data class LocationEvent(val locationId: String, val envelope: LiveEnvelope) : Frame
}
