package app.congestion

import app.ratelimit.RateLimitState
import aws.smithy.kotlin.runtime.retries.delay.AdaptiveRateLimiter
import aws.smithy.kotlin.runtime.retries.delay.RetryToken
import aws.smithy.kotlin.runtime.retries.delay.StandardRetryTokenBucket

/*
 * The classes the congestion package's Java files call, over smithy-kotlin's retry classes
 * (runtime-core) that they copy: the adaptive rate limiter, the retry token bucket and its token.
 */

/** The client-side rate limiter: AdaptiveRateLimiter. */
class CongestionLimiter(val limiter: AdaptiveRateLimiter = AdaptiveRateLimiter()) {
    /** Waits until [permits] can be taken. */
    suspend fun acquire(permits: Int) = limiter.acquire(permits)

    /** Tells the limiter how a request ended. */
    suspend fun release(state: RateLimitState) = limiter.update(state.errorType)
}

/** The retry token bucket: StandardRetryTokenBucket. */
class DrainCoordinator(val bucket: StandardRetryTokenBucket = StandardRetryTokenBucket()) {
    /** Takes the token of a first try. */
    suspend fun drain(): RetryToken = bucket.acquireToken()
}

/** A retry token: schedules the next try after a failure. */
class RetryHelper(val token: RetryToken) {
    suspend fun retry(reason: RateLimitState): RetryToken = token.scheduleRetry(reason.errorType)
}

/** The cubic rate curve's settings (AdaptiveRateLimiter.Config's beta and scale constant). */
class RateControllerConfig(@JvmField val beta: Double, @JvmField val scale: Double)

/** The backoff settings CongestionConfig copies; durations as app.time holds them. */
class BackoffSettings(
    @JvmField val initialDelay: Long,
    @JvmField val multiplier: Double,
    @JvmField val jitter: Double,
    @JvmField val maxDelay: Long,
)
