package app.s3.client

import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The answer of `POST /admin/storage/session`, as [SessionCredentialsProvider.fetchSession] reads it. */
@KeepGeneratedSerializer
@Serializable(with = awsserial.StorageSessionResponseSerializer::class)
@SerialName("com.lanmevia.auth.aws.StorageSessionBroker.SessionResponse")
data class SessionResponse(
    val type: String? = null,
    val tenant: String? = null,
    val credentials: SessionCredentials? = null,
    val expiresIn: Long? = null,
)

/** The temporary keys of a [SessionResponse]; [expiration] is an ISO-8601 instant. */
@KeepGeneratedSerializer
@Serializable(with = awsserial.StorageSessionCredentialsSerializer::class)
@SerialName("com.lanmevia.auth.aws.StorageSessionBroker.SessionCredentials")
data class SessionCredentials(
    val accessKeyId: String = "",
    val secretKey: String = "",
    val sessionToken: String = "",
    val expiration: String? = null,
)

/** The one cached session of [SessionCredentialsProvider]: reused for [identity] and [tenant] until [expiresAt] (ms). */
data class CachedCredentials(
    val identity: String,
    val tenant: String,
    val credentials: AwsCredentials,
    val expiresAt: Long,
)

/** The storage clients' HTTP client: the app's shared one ([api.HttpClients.base]). */
object HttpClient {
    fun shared() = api.HttpClients.base
}
