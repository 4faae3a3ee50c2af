/*
 * An IOException for authentication failures that also carries an error type.
 */
package app.s3.client

import java.io.IOException

open class AuthException(
    val errorType: String,
    message: String,
) : IOException(message)
