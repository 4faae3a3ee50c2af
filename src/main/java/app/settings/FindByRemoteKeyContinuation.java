/*
 * Continuation frame for SipAccountRepository.findByRemoteKey, saving the resumed value and label
 * while the lookup is suspended.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FindByRemoteKeyContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final SipAccountRepository repository;

    public FindByRemoteKeyContinuation(SipAccountRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // Flags the resumption in label, then re-enters findByRemoteKey with this frame as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return repository.findByRemoteKey(null, this);
    }
}
