package awsserial

import app.s3.client.SessionCredentials
import app.s3.client.SessionResponse
import kotlinx.serialization.KSerializer

/*
 * The serializers of the storage session records (com.lanmevia.auth.aws.StorageSessionBroker.*), each
 * the one the class names and its companion hands out: the plugin's field-by-field serializer.
 */

object StorageSessionResponseSerializer : KSerializer<SessionResponse> by SessionResponse.generatedSerializer()

object StorageSessionCredentialsSerializer : KSerializer<SessionCredentials> by SessionCredentials.generatedSerializer()

/** The signed-in session's tokens (com.lanmevia.auth.aws.CognitoTokens) are sign-in's [cognito.StoredTokens]. */
object CognitoTokensSerializer : KSerializer<cognito.StoredTokens> by cognito.StoredTokens.serializer()
