/*
 * Holds the suspended state of CrmApiClient.listSecrets and re-enters it with this object when
 * resumed.
 */
package app.crm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationK0 extends ContinuationImpl {
    public final CrmApiClient service;
    public Object result;
    public int label;
    public ContinuationK0(CrmApiClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // listSecrets takes only the continuation, and its result or the suspension marker is
        // returned unchanged.
        return service.listSecrets(this);
    }
}
