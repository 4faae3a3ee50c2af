/*
 * Calls the Cognito user pool service by POSTing JSON with an X-Amz-Target header that names the
 * action. signIn and respondToTotp pass the answer through authResult, which yields either tokens
 * or the next challenge. refreshTokens accepts only tokens. Every request goes through call, which
 * blocks on the IO dispatcher, turns a non-2xx answer into a CognitoException named by its __type,
 * and returns the parsed object.
 */
package cognito

import api.HttpClients
import app.call.ui.CognitoAuthParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Calls the Cognito user pool API (JSON 1.1 over HTTPS): password sign-in, the TOTP step, token
 * refresh and the user's attributes. [variant] is the compiled default-argument mask callers pass.
 */
class CognitoClient(private val variant: Int = 0, private val region: String = "us-east-1") {

    /** The answer to a sign-in step: tokens, or the next challenge to answer with [session]. */
    sealed interface AuthResult {
        data class Tokens(val tokens: StoredTokens) : AuthResult
        data class Challenge(val name: String, val session: String) : AuthResult
    }

    private val endpoint get() = "https://cognito-idp.$region.amazonaws.com/"
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun signIn(clientId: String, userPoolId: String, username: String, password: String): AuthResult {
        val body = buildJsonObject {
            put("AuthFlow", "USER_PASSWORD_AUTH")
            put("ClientId", clientId)
            putJsonObject("AuthParameters") { CognitoAuthParams(username, 3, password)(this) }
        }
        // A challenge comes back as a Challenge, not an error, so the caller must check its name.
        return authResult(call("InitiateAuth", body), clientId, userPoolId)
    }

    suspend fun respondToTotp(
        clientId: String,
        userPoolId: String,
        username: String,
        session: String,
        code: String,
    ): AuthResult {
        val body = buildJsonObject {
            put("ChallengeName", "SOFTWARE_TOKEN_MFA")
            put("ClientId", clientId)
            put("Session", session)
            putJsonObject("ChallengeResponses") { CognitoAuthParams(username, 5, code)(this) }
        }
        return authResult(call("RespondToAuthChallenge", body), clientId, userPoolId)
    }

    /** The refreshed id and access tokens; the caller merges in the refresh token it holds. */
    suspend fun refreshTokens(clientId: String, refreshToken: String): StoredTokens {
        val body = buildJsonObject {
            put("AuthFlow", "REFRESH_TOKEN_AUTH")
            put("ClientId", clientId)
            putJsonObject("AuthParameters") { put("REFRESH_TOKEN", refreshToken) }
        }
        // userPoolId is passed as empty because StoredTokens.mergedWith fills an empty userPoolId
        // from the tokens already held.
        val result = authResult(call("InitiateAuth", body), clientId, "")
        // A challenge in answer to a refresh is treated as a refused refresh.
        return (result as? AuthResult.Tokens)?.tokens ?: throw CognitoException("NotAuthorizedException", null)
    }

    suspend fun getUserAttributes(accessToken: String): Map<String, String> {
        val answer = call("GetUser", buildJsonObject { put("AccessToken", accessToken) })
        // A missing UserAttributes array gives an empty map. An entry without Name or Value throws
        // NoSuchElementException, and a repeated name keeps its last value.
        return answer["UserAttributes"]?.jsonArray.orEmpty().associate { attribute ->
            val item = attribute.jsonObject
            item.getValue("Name").jsonPrimitive.content to item.getValue("Value").jsonPrimitive.content
        }
    }

    private fun authResult(answer: JsonObject, clientId: String, userPoolId: String): AuthResult {
        val result = answer["AuthenticationResult"]?.jsonObject
        if (result == null) {
            // An answer with neither tokens nor a challenge name is rejected as InvalidResponse.
            val name = answer["ChallengeName"]?.jsonPrimitive?.content
                ?: throw CognitoException("InvalidResponse", null)
            return AuthResult.Challenge(name, answer["Session"]?.jsonPrimitive?.content.orEmpty())
        }
        // IdToken and AccessToken are required (getValue throws when either is absent), while
        // RefreshToken may be null. Provider and brand stay null for the caller to set.
        return AuthResult.Tokens(
            StoredTokens(
                result.getValue("IdToken").jsonPrimitive.content,
                result.getValue("AccessToken").jsonPrimitive.content,
                result["RefreshToken"]?.jsonPrimitive?.content,
                clientId,
                userPoolId,
                null,
                null,
            )
        )
    }

    private suspend fun call(action: String, body: JsonObject): JsonObject = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(endpoint)
            .header("X-Amz-Target", "AWSCognitoIdentityProviderService.$action")
            .post(body.toString().toRequestBody("application/x-amz-json-1.1".toMediaType()))
            .build()
        HttpClients.base.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // A parse failure becomes null instead of throwing, so an unreadable error body still
            // reports the HTTP status.
            val answer = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull()
            if (!response.isSuccessful) {
                // Only the text after the last '#' is kept, so a#NotAuthorizedException gives
                // NotAuthorizedException. Without a __type, the failure is an IOException carrying
                // the status code.
                val type = answer?.get("__type")?.jsonPrimitive?.content?.substringAfterLast('#')
                    ?: throw IOException("HTTP ${response.code}")
                throw CognitoException(type, answer["message"]?.jsonPrimitive?.content)
            }
            // A 2xx answer that is not a JSON object fails as an IOException.
            answer ?: throw IOException("Unreadable answer")
        }
    }
}
