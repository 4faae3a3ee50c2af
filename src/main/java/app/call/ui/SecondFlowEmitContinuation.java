/*
 * A continuation frame used when emit on MappingCollector suspends. Resuming stores the incoming
 * value and calls emit again with this frame.
 */
package app.call.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.settings.MappingCollector;

public final class SecondFlowEmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public SecondFlowEmitContinuation(MappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in the label flags a resumption, letting emit continue from its saved step
        // instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
