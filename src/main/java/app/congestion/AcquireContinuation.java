/*
 * Saves the suspended state of CongestionLimiter.acquire between resumptions: the limiter, lock,
 * permit count, label and last result.
 */
package app.congestion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.Lock;

public final class AcquireContinuation extends ContinuationImpl {
    public CongestionLimiter controller;
    public Lock lock;
    public int permits;
    public int label;
    public Object result;
    public final CongestionLimiter owner;

    public AcquireContinuation(CongestionLimiter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed before acquire is called again
        // with it as the continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.acquire(0, this);
    }
}
