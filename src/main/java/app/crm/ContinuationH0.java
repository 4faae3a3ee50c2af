/*
 * Holds the suspended state of CrmApiClient.searchPlaces and re-enters it with this object when
 * resumed.
 */
package app.crm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationH0 extends ContinuationImpl {
    public final CrmApiClient service;
    public Object result;
    public CrmApiClient savedService;
    public int label;
    public ContinuationH0(CrmApiClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Its three numeric parameters are primitives, so zeros are passed where the other
        // re-entries pass null.
        return service.searchPlaces(0.0, 0.0, 0, this);
    }
}
