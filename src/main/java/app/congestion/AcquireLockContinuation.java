/*
 * Stores the lock, permit count, label and result for DrainCoordinator.acquireLock while it is
 * suspended.
 */
package app.congestion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.Lock;

public final class AcquireLockContinuation extends ContinuationImpl {
    public DrainCoordinator helper;
    public Lock lock;
    public int permits;
    public int label;
    public Object result;
    public final DrainCoordinator owner;

    public AcquireLockContinuation(DrainCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed by setting the sign bit of label, then calls acquireLock
        // again with it as the continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.acquireLock(0, this);
    }
}
