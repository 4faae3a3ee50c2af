/*
 * Keeps the paused state of RetryHelper.retry, the helper and current attempt number, across
 * suspensions.
 */
package app.congestion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public RetryHelper helper;
    public int attempt;
    public int label;
    public Object result;
    public final RetryHelper owner;

    public RetryContinuation(RetryHelper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resumed flag in label and re-enters retry with this frame as the continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.retry(null, this);
    }
}
