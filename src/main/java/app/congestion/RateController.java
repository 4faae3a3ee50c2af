/*
 * Keeps the anchor rate, curve offset k and last throttle mark as shared state, and times the
 * curve with the monotonic clock.
 */
package app.congestion;

import app.ratelimit.RateLimitState;
import app.time.ClockMark;
import app.time.DurationValues;
import app.time.MarkSource;
import app.time.MonotonicClock;
import app.time.TimeScale;

/**
 * Cubic rate controller.
 *
 * <p>When throttled, the observed rate (capped by the previous one after the
 * first throttle) becomes the anchor and the returned rate is {@code beta}
 * times it. Otherwise the rate grows along a cubic curve over the seconds
 * since the last throttle.
 */
public final class RateController {

    public final RateControllerConfig config;
    public final MarkSource clock;

    public double currentRate;
    public ClockMark lastAdjust;
    public double k;
    public boolean hasThrottled;

    public RateController(RateControllerConfig config) {
        MonotonicClock clock = MonotonicClock.INSTANCE;
        this.config = config;
        this.clock = clock;
        this.currentRate = 0.0;
        this.lastAdjust = clock.markNow();
        // currentRate is still 0 here, so k starts at 0 and before any throttle the curve is scale
        // * t^3.
        this.k = Math.cbrt((1 - config.beta) * currentRate / config.scale);
    }

    public final double nextRate(RateLimitState rateLimitState, double p50, double cap) {
        if (rateLimitState == RateLimitState.Throttling) {
            // The first throttle takes p50 as is; later ones are capped by cap.
            double base = hasThrottled ? Math.min(p50, cap) : p50;
            currentRate = base;
            k = Math.cbrt((1 - config.beta) * currentRate / config.scale);
            lastAdjust = clock.markNow();
            hasThrottled = true;
            return currentRate * config.beta;
        }
        double t = DurationValues.toDouble(ClockMark.elapsedSince(lastAdjust.reading), TimeScale.SECONDS);
        // k is when the curve gets back to currentRate: with currentRate 100, beta 0.7 and scale
        // 0.3, k = cbrt(30 / 0.3) ≈ 4.64 s, and t = 0 gives 100 - 30 = 70, the rate returned at
        // the throttle.
        double r = config.scale * Math.pow(t - k, 3) + currentRate;
        return r;
    }
}
