/*
 * Singleton ValueHandler. Loading the class feeds two ActionEntry values, numbered 1 and 2 with
 * CallMode.DEFAULT, to x_2.o, each paired with CallAction.class, and then to x_2.B.
 */
package app.feature;

import androidx.appcompat.view.SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.fragment.app.x_2;

import encoders.EmitterModelingCalls;
import encoders.ValueHandler;

public final class DialpadRegistry implements ValueHandler {
    public static final DialpadRegistry INSTANCE = new DialpadRegistry();

    static {
        // Runs once at class load, after INSTANCE, since static initializers follow source order.
        Class<CallAction> cls = CallAction.class;
        x_2.B(x_2.o(cls, new ActionEntry(1, CallMode.DEFAULT)));
        Class<CallAction> cls2 = CallAction.class;
        x_2.B(x_2.o(cls2, new ActionEntry(2, CallMode.DEFAULT)));
    }

    @Override
    public void handle(Object key, Object value) {
        SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0.m(key);
        // A non-null value of another type raises a ClassCastException at this cast.
        EmitterModelingCalls emitterModelingCalls = (EmitterModelingCalls) value;
        throw null;
    }
}
