/*
 * Suspend lambda that writes the show-caller lock-screen flag. invoke makes a copy bound to the
 * given MutablePreferences through create and runs its body directly.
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

public final class SetLockShowCaller extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final boolean value;

    public SetLockShowCaller(boolean value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // Each call gets its own copy with the same value, so the receiver field of this instance
        // stays unset.
        SetLockShowCaller node = new SetLockShowCaller(this.value, completion);
        node.receiver = receiver;
        return node;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SetLockShowCaller)create((MutablePreferences)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before anything is written; otherwise the single set call
        // completes without suspending.
        ResultKt.throwOnFailure($result);
        MutablePreferences mutablePreferences = (MutablePreferences)this.receiver;
        Preferences.Key boolKey = SettingsKeys.LOCK_SHOW_CALLER;
        mutablePreferences.set(boolKey, this.value);
        return Unit.INSTANCE;
    }
}
