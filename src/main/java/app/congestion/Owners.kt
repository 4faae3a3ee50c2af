package app.congestion

import app.ratelimit.RateLimitState
import aws.smithy.kotlin.runtime.retries.delay.AdaptiveRateLimiter
import aws.smithy.kotlin.runtime.retries.delay.RetryToken
import aws.smithy.kotlin.runtime.retries.delay.StandardRetryTokenBucket
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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

    /** checkoutCapacity([permits]), private in the bucket: called through its accessor. */
    suspend fun acquireLock(permits: Int) = capacity("checkout", this, permits)

    companion object {
        /** returnCapacity([permits]) of [owner]'s bucket, private in the bucket: called through its accessor. */
        @JvmStatic
        suspend fun releaseLock(owner: DrainCoordinator, permits: Int) = capacity("return", owner, permits)

        private suspend fun capacity(step: String, owner: DrainCoordinator, permits: Int): Unit =
            suspendCoroutineUninterceptedOrReturn { frame ->
                try {
                    StandardRetryTokenBucket::class.java
                        .getMethod("access\$${step}Capacity", StandardRetryTokenBucket::class.java, Int::class.javaPrimitiveType, kotlin.coroutines.Continuation::class.java)
                        .invoke(null, owner.bucket, permits, frame)
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
    }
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
