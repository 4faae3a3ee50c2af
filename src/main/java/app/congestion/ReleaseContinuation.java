/*
 * Holds the suspended state of CongestionLimiter.release, including the mutex and the
 * RateLimitState it was handling, so the call can continue later.
 */
package app.congestion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ratelimit.RateLimitState;
import kotlinx.coroutines.sync.Mutex;

public final class ReleaseContinuation extends ContinuationImpl {
    public CongestionLimiter controller;
    public Mutex mutex;
    public RateLimitState flow;
    public int label;
    public Object result;
    public final CongestionLimiter owner;

    public ReleaseContinuation(CongestionLimiter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After storing the result, the sign bit in label flags a resumption and release runs
        // again with this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.release(null, this);
    }
}
