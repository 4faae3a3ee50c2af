package cognito

/** An error answer of the identity service: [code] is its `__type` (e.g. NotAuthorizedException). */
class CognitoException(val code: String, message: String?) : Exception(message ?: code)
