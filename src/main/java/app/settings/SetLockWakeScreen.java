/*
 * Suspend lambda that sets the wake-screen lock-screen flag on a MutablePreferences. create copies
 * the boolean into a new instance bound to that receiver, and invoke runs it immediately.
 */
package app.settings;

import app.coroutine.Continuation;
import app.coroutine.impl.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.dialer.ui.ResultKt;
import app.functions.Function2;
import app.lang.Unit;
import app.prefs.MutablePreferences;
import app.prefs.PreferenceKey;

public final class SetLockWakeScreen extends SuspendLambda implements Function2 {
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
        PreferenceKey boolKey = SettingsKeys.LOCK_WAKE_SCREEN;
        mutablePreferences.set(boolKey, this.value);
        return Unit.INSTANCE;
    }
}
