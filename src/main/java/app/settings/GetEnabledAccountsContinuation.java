/*
 * Keeps SipAccountRepository.getEnabledAccounts' paused state, the repository, label and result,
 * so the query can pick up after a suspension.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetEnabledAccountsContinuation extends ContinuationImpl {
    public SipAccountRepository owner;
    public int label;
    public Object result;
    public final SipAccountRepository repository;

    public GetEnabledAccountsContinuation(SipAccountRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit set in label marks this call as a resumption of getEnabledAccounts.
        this.label |= Integer.MIN_VALUE;
        return repository.getEnabledAccounts(this);
    }
}
