/*
 * Keeps SipAccountRepository.saveAccountList's paused state, including the iterator and current
 * account, so a save loop can continue from the same element after a suspension.
 */
package app.settings;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sip.SipAccount;

public final class SaveAccountListContinuation extends ContinuationImpl {
    public SipAccountRepository owner;
    public int label;
    public SipAccount account;
    public Iterator iterator;
    public Object result;
    public final SipAccountRepository repository;

    public SaveAccountListContinuation(SipAccountRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the resumption in label and re-enters saveAccountList with this frame as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return repository.saveAccountList(null, this);
    }
}
