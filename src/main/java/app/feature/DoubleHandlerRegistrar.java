package app.feature;

import androidx.appcompat.view.SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0;

import app.encoding.ValueContext;
import app.encoding.ValueHandler;

/**
 * Value handler that registers two field bindings when loaded.
 * Handling a value always fails.
 */
public final class DoubleHandlerRegistrar implements ValueHandler {

    /** Shared instance. */
    public static final DoubleHandlerRegistrar INSTANCE =
            new DoubleHandlerRegistrar();

    static {
        // INSTANCE is created before this block because static initialisers run in textual order.
        // Indices 1 and 2 are registered once per class load.
        androidx.fragment.app.x_2.B(androidx.fragment.app.x_2.o(EmitListContinuation.class,
                new HandlerBinding(1, TargetResolver.DEFAULT)));
        androidx.fragment.app.x_2.B(androidx.fragment.app.x_2.o(EmitListContinuation.class,
                new HandlerBinding(2, TargetResolver.DEFAULT)));
    }

    @Override
    public final void handle(Object target, Object valueCtx) {
        // Any non-null target fails with a ClassCastException
        SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0.m(target);
        // A valueCtx that is not a ValueContext throws ClassCastException here.
        ValueContext vc = (ValueContext) valueCtx;
        throw null;
    }
}
