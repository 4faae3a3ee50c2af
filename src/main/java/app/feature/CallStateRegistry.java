/*
 * Singleton ValueHandler. Class loading registers four ActionEntry values through x_2.o and x_2.B,
 * numbered 1 to 4, each with CallMode.DEFAULT and paired with CallAction.class. That is one entry
 * more than the three-entry registries beside it.
 */
package app.feature;

import androidx.appcompat.view.SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0;
import androidx.fragment.app.x_2;

import encoders.EmitterModelingCalls;
import encoders.ValueHandler;

public final class CallStateRegistry implements ValueHandler {
    public static final CallStateRegistry INSTANCE = new CallStateRegistry();

    static {
        // The entries are built in ascending order, 1 to 4, after INSTANCE has been created.
        Class<CallAction> cls = CallAction.class;
        x_2.B(x_2.o(cls, new ActionEntry(1, CallMode.DEFAULT)));
        Class<CallAction> cls2 = CallAction.class;
        x_2.B(x_2.o(cls2, new ActionEntry(2, CallMode.DEFAULT)));
        Class<CallAction> cls3 = CallAction.class;
        x_2.B(x_2.o(cls3, new ActionEntry(3, CallMode.DEFAULT)));
        Class<CallAction> cls4 = CallAction.class;
        x_2.B(x_2.o(cls4, new ActionEntry(4, CallMode.DEFAULT)));
    }

    @Override
    public void handle(Object key, Object value) {
        SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0.m(key);
        // The value must be null or an EmitterModelingCalls; anything else throws a
        // ClassCastException at this cast.
        EmitterModelingCalls emitterModelingCalls = (EmitterModelingCalls) value;
        throw null;
    }
}
