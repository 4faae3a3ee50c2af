/*
 * Lets implementors write collect against DataFlowCollector only; the default Flow collect adapts
 * any collector and forwards to it.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx's Flow, collected into a DataFlowCollector. */
public interface DataFlow extends Flow<Object> {
    Object collect(DataFlowCollector collector, Continuation<? super Unit> continuation);

    @Override
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        // A plain FlowCollector is wrapped as a reference to its emit.
        return collect(collector instanceof DataFlowCollector ? (DataFlowCollector) collector : collector::emit, continuation);
    }
}
