package app.ratelimit

import aws.smithy.kotlin.runtime.retries.policy.RetryErrorType

/** The kind of failure the rate limiter is told of: smithy-kotlin's RetryErrorType under the app's name. */
enum class RateLimitState(val errorType: RetryErrorType) {
    Throttling(RetryErrorType.Throttling),
}
