/*
 * A coroutine body that calls perform on a ReleaseAction once and completes with Unit whether or
 * not perform throws. create records the launching scope on the new instance before invoke runs
 * the body.
 */
package app.call.ui;

import actions.ReleaseAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ReleaseAction action;

    public ReleaseCoroutine(ReleaseAction action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ReleaseCoroutine coroutine = new ReleaseCoroutine(this.action, completion);
        // The scope is set after construction because the constructor takes only the action and
        // the completion.
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ReleaseAction action = this.action;
        // perform runs synchronously inside the body. Since Throwable is caught, Errors and
        // cancellation exceptions end here too, and the body still returns Unit.
        try {
            action.perform();
        } catch (Throwable e) {
            // Any failure is caught and dropped.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope before create stores it as scope, so a first argument that
        // is not a scope throws ClassCastException.
        return ((ReleaseCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
