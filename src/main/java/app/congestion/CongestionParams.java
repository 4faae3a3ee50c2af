/*
 * Holds mutable default tuning values for congestion control, with minInterval built as a
 * half-second duration by DurationBuilder.
 */
package app.congestion;

import app.dialer.ui.DurationBuilder;
import app.time.TimeScale;

/** Default congestion-control parameters. */
public final class CongestionParams {

    public long minInterval = DurationBuilder.fromDouble(0.5, TimeScale.SECONDS);

    public double ceiling = 1.0;

    public double floor = 0.50;

    public double decay = 0.4;

    public double threshold = 0.8;

    public double beta = 0.7;
}
