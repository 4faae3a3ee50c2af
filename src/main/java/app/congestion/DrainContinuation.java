/*
 * Keeps DrainCoordinator.drain's paused state so it can continue after a suspension.
 */
package app.congestion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrainContinuation extends ContinuationImpl {
    public DrainCoordinator helper;
    public int label;
    public Object result;
    public final DrainCoordinator owner;

    public DrainContinuation(DrainCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label records a resumption before drain is called again with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.drain(this);
    }
}
