/*
 * Singleton ValueHandler. Loading the class passes two ExecuteRequestState values, numbered 1 and
 * 2 and sharing the same DEFAULT argument, to x_2.n, each paired with ErrorReporter.class, and
 * each result then goes to x_2.B.
 */
package app.dialer.ui;

import androidx.appcompat.view.SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.fragment.app.x_2;

import encoders.EmitterModelingCalls;
import encoders.ValueHandler;

public final class SingletonRegistrar implements ValueHandler {
    public static final SingletonRegistrar INSTANCE = new SingletonRegistrar();

    static {
        // Static initializers run in source order, so INSTANCE already exists when this block
        // starts.
        Class<ErrorReporter> cls = ErrorReporter.class;
        x_2.B(x_2.n(cls, new ExecuteRequestState(1, LinphoneCallBridge.DEFAULT)));
        Class<ErrorReporter> cls2 = ErrorReporter.class;
        x_2.B(x_2.n(cls2, new ExecuteRequestState(2, LinphoneCallBridge.DEFAULT)));
    }

    @Override
    public void handle(Object key, Object value) {
        SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0.m(key);
        // A value that is neither null nor an EmitterModelingCalls fails at this cast with a
        // ClassCastException.
        EmitterModelingCalls emitterModelingCalls = (EmitterModelingCalls) value;
        throw null;
    }
}
