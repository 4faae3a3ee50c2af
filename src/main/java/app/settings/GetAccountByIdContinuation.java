/*
 * Holds SipAccountRepository.getAccountById's paused state, the repository, label and result, so
 * the lookup can continue after a suspension.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAccountByIdContinuation extends ContinuationImpl {
    public SipAccountRepository owner;
    public int label;
    public Object result;
    public final SipAccountRepository repository;

    public GetAccountByIdContinuation(SipAccountRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Records the result and sets the sign bit of label before calling getAccountById again
        // with this frame.
        this.label |= Integer.MIN_VALUE;
        return repository.getAccountById(0L, this);
    }
}
