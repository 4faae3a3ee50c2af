/*
 * A coroutine body that, when run, only rethrows a failed resume value and otherwise completes at
 * once with Unit. Its callback and LocaleHolder are copied into each new instance by create.
 */
package app.call.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import locale.LocaleHolder;

public final class IdleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final LocaleHolder source;

    public IdleCoroutine(Function1 callback, LocaleHolder source, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        IdleCoroutine coroutine = new IdleCoroutine(callback, source, completion);
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a new instance through create and runs its body straight away with Unit as
        // the starting value. That instance's return value becomes the result.
        return ((IdleCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the resume value is a Result failure; otherwise nothing
        // else happens.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
