/*
 * A coroutine body that, when run, asks the StartCollectContinuation how many items are pending.
 * If the count is positive, it passes the LocaleHolder's locale tag to the callback. It completes
 * in one step with Unit. create copies the callback, source and queue into a new instance, which
 * invoke runs immediately.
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
import state.StartCollectContinuation;

public final class PendingCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final StartCollectContinuation pendingQueue;
    public final LocaleHolder source;

    public PendingCallCoroutine(Function1 callback, LocaleHolder source, StartCollectContinuation pendingQueue, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.source = source;
        this.pendingQueue = pendingQueue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy shares the same source and queue objects, so it sees their state at the moment
        // it runs, not when it was created.
        LocaleHolder source = this.source;
        StartCollectContinuation queue = this.pendingQueue;
        PendingCallCoroutine pendingCallCoroutine = new PendingCallCoroutine(this.callback, source, queue, completion);

        return pendingCallCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        float buttonSize = CallScreenKt.callButtonSize;
        // The callback fires only when the count is above zero. A count of 2 passes the tag; a
        // count of 0, or a negative count, skips it.
        if (this.pendingQueue.pendingCount() > 0) {
            // localeTag is read when the body runs, so any change made to source before then is
            // the value passed.
            String localid = this.source.localeTag;
            this.callback.invoke(localid);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PendingCallCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
