package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx's FlowCollector of any value. */
public interface DataFlowCollector extends FlowCollector<Object> {
}
