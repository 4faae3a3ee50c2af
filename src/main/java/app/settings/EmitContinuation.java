/*
 * Continuation frame for StateCollector.emit, saving the resumed value and label across a
 * suspension.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final StateCollector owner;

    public EmitContinuation(StateCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // Marks label as resumed and calls emit again with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
