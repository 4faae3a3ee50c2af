/*
 * Holds the suspended state of CrmApiClient.getProfile and re-enters that method with this object
 * when the awaited value arrives.
 */
package app.crm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF extends ContinuationImpl {
    public final CrmApiClient service;
    public Object result;
    public CrmApiClient savedService;
    public int label;
    public ContinuationF(CrmApiClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // getProfile takes only the continuation, so no other arguments are passed.
        return service.getProfile(this);
    }
}
