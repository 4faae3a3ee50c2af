package app.feature;

import androidx.appcompat.view.SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0;

import app.encoding.ValueContext;
import app.encoding.ValueHandler;

/**
 * Value handler that registers one field binding when loaded.
 * Handling a value always fails.
 */
public final class SingleHandlerRegistrar implements ValueHandler {

    /** Shared instance. */
    public static final SingleHandlerRegistrar INSTANCE =
            new SingleHandlerRegistrar();

    static {
        // INSTANCE is created before this block because static initialisers run in textual order.
        // Only index 1 is registered, once per class load.
        androidx.fragment.app.x_2.B(androidx.fragment.app.x_2.o(EmitListContinuation.class,
                new HandlerBinding(1, TargetResolver.DEFAULT)));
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
