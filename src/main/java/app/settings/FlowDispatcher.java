/*
 * A single DataFlow class whose variant picks one of five collect paths. Variants 0 to 2 wrap the
 * downstream collector in a StateCollector with a fixed mode and hand it to one upstream flow,
 * while the rest combine an array of flows through FlowKt.combineInternal. Every branch turns a
 * finished result into Unit and returns the suspension marker unchanged.
 */
package app.settings;

import app.combine.CombineStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.DataFlow;
import app.flow.DataFlowCollector;
import app.flow.internal.FlowKt;
import app.functions.PostRequestHook;
import app.functions.TransformHook;
import kotlin.Unit;
import app.ui.model.StatusHolder;
import app.ui.state.ScopeHolder;

/**
 * Flow that maps one upstream flow (variants 0-2) or combines an array of
 * flows (variants 3 and up); {@code variant} selects the form.
 */
public final class FlowDispatcher implements DataFlow {
    public final int variant;
    public final Object argument;

    /**
     * Holds one DataFlow for variants 0 to 2 and a DataFlow array for the others; a mismatch fails
     * with ClassCastException in collect.
     */
    public final Object flows;

    /**
     * argument must suit the variant: a SipAccountRepository, ScopeHolder or StatusHolder for 0 to
     * 2, a PostRequestHook for 3, a TransformHook otherwise.
     */
    public FlowDispatcher(Object flows, int i, Object argument) {
        this.variant = i;
        this.flows = flows;
        this.argument = argument;
    }

    @Override
    public final Object collect(DataFlowCollector function2, Continuation continuation) {
        Object collect;
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // Variant 0 uses StateCollector mode 0 with the repository; variants 1 and 2 use
                // modes 5 and 6.
                StateCollector emit0 = new StateCollector(function2, 0, (SipAccountRepository) this.argument);
                Object emit = ((DataFlow) this.flows).collect(emit0, continuation);
                // Only the suspension marker passes through; any other result is replaced by Unit.
                if (emit != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    emit = unit;
                }
                return emit;
            }
            case 1: {
                StateCollector emit1 = new StateCollector(function2, 5, (ScopeHolder) this.argument);
                Object emit = ((DataFlow) this.flows).collect(emit1, continuation);
                if (emit != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    emit = unit;
                }
                return emit;
            }
            case 2: {
                StateCollector emit2 = new StateCollector(function2, 6, (StatusHolder) this.argument);
                Object collect2 = ((DataFlow) this.flows).collect(emit2, continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return unit;
            }
            case 3:
                // Besides the hook type, the CombineStep's last int, 2 here and 3 below, is the
                // only difference from the default branch.
                collect = FlowKt.combineInternal(continuation, new CombineStep(null, (PostRequestHook) this.argument, 2), function2, (DataFlow[]) this.flows);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collect;
            // Any variant other than 0 to 3, negative values included, lands here.
            default:
                collect = FlowKt.combineInternal(continuation, new CombineStep(null, (TransformHook) this.argument, 3), function2, (DataFlow[]) this.flows);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return collect;
        }
    }
}
