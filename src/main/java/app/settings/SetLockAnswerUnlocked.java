/*
 * Suspend lambda that stores the answer-unlocked lock-screen flag into a preference edit. create
 * binds the MutablePreferences receiver to a fresh copy carrying the same boolean, and invoke runs
 * that copy at once.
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

public final class SetLockAnswerUnlocked extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final boolean value;

    public SetLockAnswerUnlocked(boolean value, Continuation completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // A new instance per call leaves this one reusable as a template; only the receiver
        // differs between copies.
        SetLockAnswerUnlocked node = new SetLockAnswerUnlocked(this.value, completion);
        node.receiver = receiver;
        return node;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SetLockAnswerUnlocked)create((MutablePreferences)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the body never suspends, so it finishes in one step
        // and returns Unit.
        ResultKt.throwOnFailure($result);
        MutablePreferences mutablePreferences = (MutablePreferences)this.receiver;
        Preferences.Key boolKey = SettingsKeys.LOCK_ANSWER_UNLOCKED;
        mutablePreferences.set(boolKey, this.value);
        return Unit.INSTANCE;
    }
}
