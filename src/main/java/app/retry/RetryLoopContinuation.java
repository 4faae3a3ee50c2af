package app.retry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The suspended state of a retry loop that waits out its backoff. */
public abstract class RetryLoopContinuation extends ContinuationImpl {
    public RetryLoopContinuation(Continuation completion) {
        super(completion);
    }
}
