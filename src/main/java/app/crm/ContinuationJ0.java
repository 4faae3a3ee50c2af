/*
 * Holds the suspended state of CrmApiClient.postAndCheckOk and re-enters it with this object when
 * resumed.
 */
package app.crm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationJ0 extends ContinuationImpl {
    public final CrmApiClient service;
    public Object result;
    public int label;
    public ContinuationJ0(CrmApiClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // It keeps no saved fields beyond result and label; the call's outcome is returned
        // unchanged.
        return service.postAndCheckOk(null, null, this);
    }
}
