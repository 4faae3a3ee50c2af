/*
 * Holds the suspended state of CrmApiClient.createClient and re-enters that method with this
 * object when the awaited value arrives.
 */
package app.crm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {
    public final CrmApiClient service;
    public Object result;
    public CrmApiClient savedService;
    public int label;
    public ContinuationD(CrmApiClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's sign bit marks the re-entry as a resume.
        label |= Integer.MIN_VALUE;
        return service.createClient(null, this);
    }
}
