/*
 * Suspend lambda that sets the wake-screen lock-screen flag on a MutablePreferences. create copies
 * the boolean into a new instance bound to that receiver, and invoke runs it immediately.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SetLockWakeScreen extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final boolean value;

    public SetLockWakeScreen(boolean value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // The copy, not this instance, holds the receiver, so one lambda can serve several edits.
        SetLockWakeScreen node = new SetLockWakeScreen(this.value, completion);
        node.receiver = receiver;
        return node;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SetLockWakeScreen)create((MutablePreferences)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resumed with a failure; the write itself never suspends, so Unit is returned
        // after one step.
        ResultKt.throwOnFailure($result);
        MutablePreferences mutablePreferences = (MutablePreferences)this.receiver;
        Preferences.Key boolKey = SettingsKeys.LOCK_WAKE_SCREEN;
        mutablePreferences.set(boolKey, this.value);
        return Unit.INSTANCE;
    }
}
