/*
 * Holds one shared ValueHandler instance. Loading the class makes three calls that pair
 * EmitListContinuation with HandlerBinding 1, 2 and 3 under TargetResolver.DEFAULT. The handle
 * method never completes normally.
 */
package app.feature;

import androidx.appcompat.view.SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0;

import app.encoding.ValueContext;
import app.encoding.ValueHandler;

/**
 * Value handler that registers three field bindings when loaded.
 * Handling a value always fails.
 */
public final class TripleHandlerRegistrarAlt implements ValueHandler {

    /** Shared instance. */
    public static final TripleHandlerRegistrarAlt INSTANCE =
            new TripleHandlerRegistrarAlt();

    static {
        // These run once, in source order, after INSTANCE is assigned, because static initialisers
        // run top to bottom.
        androidx.fragment.app.x_2.B(androidx.fragment.app.x_2.o(EmitListContinuation.class,
                new HandlerBinding(1, TargetResolver.DEFAULT)));
        androidx.fragment.app.x_2.B(androidx.fragment.app.x_2.o(EmitListContinuation.class,
                new HandlerBinding(2, TargetResolver.DEFAULT)));
        androidx.fragment.app.x_2.B(androidx.fragment.app.x_2.o(EmitListContinuation.class,
                new HandlerBinding(3, TargetResolver.DEFAULT)));
    }

    @Override
    public final void handle(Object target, Object valueCtx) {
        // Any non-null target fails with a ClassCastException
        SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0.m(target);
        ValueContext vc = (ValueContext) valueCtx;
        throw null;
    }
}
