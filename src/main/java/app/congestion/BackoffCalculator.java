/*
 * Turns an attempt number into a wait in milliseconds, growing geometrically from initialDelay,
 * capped at maxDelay and cut by a random jitter fraction, then suspends for it.
 */
package app.congestion;

import app.coroutine.delay.DelayUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.random.JitterSource;
import app.random.TimeSources;
import app.retry.RetryLoopContinuation;
import app.text.StringFormatter;
import app.time.DurationValues;
import app.time.TimeScale;
import app.util.BoundedCache;

/**
 * Computes jittered exponential backoff delays.
 *
 * <p>Stateless — each call to [delayForAttempt] produces a delay based on the
 * current attempt number. The caller is responsible for tracking the attempt
 * counter and resetting it on success.
 */
public final class BackoffCalculator {

    public final CongestionConfig config;
    public final JitterSource clock;

    public BackoffCalculator(CongestionConfig config) {
        this.config = config;
        this.clock = TimeSources.DEFAULT;
    }

    public static final BoundedCache CACHE = new BoundedCache(10);

    /**
     * Suspends for a jittered exponential delay for the given attempt (1-based).
     */
    public final Object delayForAttempt(int attempt, RetryLoopContinuation cd) {
        // Attempts start at 1, so attempt 1 waits the initial delay with no growth.
        if (attempt <= 0) {
            throw new IllegalArgumentException(
                    StringFormatter.concat("attempt was ", attempt, " but must be greater than 0"));
        }
        double secs = DurationValues.toMillis(config.initialDelay);
        // E.g. initialDelay 10 ms, multiplier 2 and attempt 4 give 10 * 2^3 = 80 ms.
        double base = secs * Math.pow(config.multiplier, (double)(attempt - 1));
        double capped = Math.min(base, DurationValues.toDouble(config.maxDelay, TimeScale.MILLISECONDS));

        // A jitter of zero or less skips the random draw, leaving the capped delay whole.
        double jitterFactor = config.jitter > 0
                ? TimeSources.SHARED.nextDouble(config.jitter)
                : 0.0;
        // With 80 ms and a drawn factor of 0.25 the wait is 60 ms.
        double jittered = capped * (1.0 - jitterFactor);

        // The cast drops any fraction of a millisecond.
        Object r = DelayUtils.delay((long) jittered, cd);
        // Passes the suspension marker through; any finished delay yields Unit.
        return (r == CoroutineSingletons.COROUTINE_SUSPENDED)
                ? CoroutineSingletons.COROUTINE_SUSPENDED
                : Unit.INSTANCE;
    }
}
