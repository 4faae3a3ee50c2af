package app.failure

/** A client-side failure: smithy-kotlin's ClientException. */
open class AppException(message: String?) : aws.smithy.kotlin.runtime.ClientException(message)
