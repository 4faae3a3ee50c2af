/*
 * Holds the suspended state of CrmApiClient.shareProfile and re-enters that method with this
 * object when the awaited value arrives.
 */
package app.crm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK extends ContinuationImpl {
    public final CrmApiClient service;
    public Object result;
    public CrmApiClient savedService;
    public int label;
    public ContinuationK(CrmApiClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Its result or the suspension marker is returned unchanged.
        return service.shareProfile(null, this);
    }
}
