/*
 * Continuation frame for SipAccountRepository.replaceAccounts, holding the repository, account
 * list, label and result while the replacement is suspended.
 */
package app.settings;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplaceAccountsContinuation extends ContinuationImpl {
    public SipAccountRepository owner;
    public ArrayList accounts;
    public int label;
    public Object result;
    public final SipAccountRepository repository;

    public ReplaceAccountsContinuation(SipAccountRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // After the result is stored, the sign bit of label flags a resumption and replaceAccounts
        // is called again with this frame.
        this.label |= Integer.MIN_VALUE;
        return repository.replaceAccounts(null, null, this);
    }
}
