/*
 * Holds the suspended state of Holder.loadFlyerContact and re-enters that method with this object
 * when the awaited value arrives.
 */
package app.crm;

import app.data.Holder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationN extends ContinuationImpl {
    public final Holder repository;
    public Object result;
    public Holder savedRepository;
    public int label;
    public ContinuationN(Holder repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks the re-entry as a resume.
        label |= Integer.MIN_VALUE;
        return repository.loadFlyerContact(this);
    }
}
