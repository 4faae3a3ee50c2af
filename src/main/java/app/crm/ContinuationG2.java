/*
 * Holds the suspended state of ClientProvider.execute and re-enters it with this object when
 * resumed.
 */
package app.crm;

import app.clients.ClientProvider;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationG2 extends ContinuationImpl {
    public final ClientProvider owner;
    public ClientProvider savedOwner;
    /**
     * The iterator and the two counters live here because locals of a suspended call are not kept
     * between resumes.
     */
    public Iterator iterator;
    public int count;
    public int index;
    public Object result;
    public int label;
    public ContinuationG2(ClientProvider owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
