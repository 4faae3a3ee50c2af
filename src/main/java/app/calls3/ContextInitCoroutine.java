/*
 * Runs ClockSkew.init on a captured Context as a two-argument suspend lambda. invoke first builds
 * a fresh copy through create, bound to the given continuation, and then runs invokeSuspend on
 * that copy. The body never suspends, so it finishes within that call and returns Unit.
 */
package app.calls3;

import android.content.Context;

import app.dialer.ui.ClockSkew;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ContextInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextInitCoroutine(Context $context, Continuation continuation) {
        super(2, continuation);
        this.context = $context;
    }

    /**
     * The value argument is ignored; only the captured context and the new completion carry over
     * to the copy.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new ContextInitCoroutine(this.context, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((ContextInitCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before the init step runs.
        ResultKt.throwOnFailure(obj);
        ClockSkew.init(this.context);
        return Unit.INSTANCE;
    }
}
