/*
 * Stores the mutex, permit count, label and result for DrainCoordinator's static releaseLock while
 * it is suspended.
 */
package app.congestion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ReleaseLockContinuation extends ContinuationImpl {
    public DrainCoordinator helper;
    public Mutex mutex;
    public int permits;
    public int label;
    public Object result;
    public final DrainCoordinator owner;

    public ReleaseLockContinuation(DrainCoordinator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // releaseLock is static, so the owning coordinator is passed explicitly along with this
        // frame after the sign bit of label is set.
        return DrainCoordinator.releaseLock(owner, 0, this);
    }
}
