/*
 * Holds the suspended state of CrmApiClient.listItems and re-enters that method with this object
 * when the awaited value arrives.
 */
package app.crm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationA0 extends ContinuationImpl {
    public final CrmApiClient service;
    public Object result;
    public CrmApiClient savedService;
    public int label;
    public ContinuationA0(CrmApiClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.listItems(null, this);
    }
}
