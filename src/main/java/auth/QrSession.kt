package auth

import kotlinx.serialization.Serializable

/** A session signed in with a QR or share code, kept as JSON in [authDataStore]. */
@Serializable
data class QrSession(
    val email: String,
    val sub: String,
    val idToken: String,
    val accessToken: String,
    val refreshToken: String?,
    val clientId: String,
    val userPoolId: String,
)
