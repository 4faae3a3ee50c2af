/*
 * Holds the suspended state of CrmApiClient.updateStatus, including five text fields and an owner
 * kept across suspension, and re-enters updateStatus with this object once resumed.
 */
package app.crm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationC extends ContinuationImpl {
    public final CrmApiClient service;
    public Object result;
    public int label;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public CrmApiClient owner;
    public ContinuationC(CrmApiClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The return value is passed straight back: either updateStatus's result or the suspension
        // marker.
        return service.updateStatus(null, null, null, null, this);
    }
}
