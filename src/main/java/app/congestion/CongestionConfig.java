/*
 * Carries the backoff settings that BackoffCalculator reads, copied field by field from a
 * BackoffSettings when built.
 */
package app.congestion;

import app.dialer.ui.DurationBuilder;
import app.time.TimeScale;

/** Settings for the jittered exponential backoff. */
public final class CongestionConfig {
    /** Delay of the first attempt before jitter is applied. */
    public final long initialDelay;

    /** Exponential growth factor per consecutive failure. */
    public final double multiplier;

    /** Fraction of each delay that jitter may remove. */
    public final double jitter;

    /** Hard cap — backoff will never exceed this. */
    public final long maxDelay;

    static {
        DurationBuilder.fromInt(10, TimeScale.MILLISECONDS);
        DurationBuilder.fromInt(20, TimeScale.SECONDS);
    }

    /**
     * initialDelay and maxDelay are duration values in the encoding DurationValues converts;
     * BackoffCalculator turns both into milliseconds.
     */
    public CongestionConfig(BackoffSettings params) {
        this.initialDelay = params.initialDelay;
        this.multiplier = params.multiplier;
        this.jitter = params.jitter;
        this.maxDelay = params.maxDelay;
    }
}
