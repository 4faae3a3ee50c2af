/*
 * Continuation frame for MappingCollector.emit, saving the resumed value and label across a
 * suspension.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappingContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final MappingCollector owner;

    public MappingContinuation(MappingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // Setting the sign bit of label marks the resumption before emit is called again with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
