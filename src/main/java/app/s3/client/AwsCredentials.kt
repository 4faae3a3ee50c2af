/*
 * Holds a temporary key pair and session token, with the expiry kept in epoch seconds.
 */
package app.s3.client

data class AwsCredentials(
    val accessKeyId: String,
    val secretKey: String,
    val sessionToken: String,
    val expirationEpochSec: Long,
)
