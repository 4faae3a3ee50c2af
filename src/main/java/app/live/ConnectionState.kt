package app.live

/** Connection state of one location's event socket, as the board shows it. */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,

    /** The server closed with a terminal code: the sign-in was refused or the access revoked. */
    AUTH_REJECTED,
}
