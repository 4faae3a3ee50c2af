package app.auth

/** Where the launcher stands; the login host branches on the ordinal, so the order is fixed. */
enum class AuthState {
    LOADING,
    SIGNED_OUT,
    SIGNED_IN,
}
