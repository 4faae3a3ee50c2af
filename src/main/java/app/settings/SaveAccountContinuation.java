/*
 * Keeps SipAccountRepository.saveAccount's paused state, the account being saved, label and
 * result, across a suspension.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sip.SipAccount;

public final class SaveAccountContinuation extends ContinuationImpl {
    public SipAccount account;
    public int label;
    public Object result;
    public final SipAccountRepository owner;

    public SaveAccountContinuation(SipAccountRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, then calls saveAccount again with this frame as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.saveAccount(null, this);
    }
}
