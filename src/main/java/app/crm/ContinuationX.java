/*
 * A two-argument suspend lambda that, given a scope, either calls d with chatService.key or e with
 * that key and keyValue on it, then returns Unit without ever suspending.
 */
package app.crm;

import app.data.Holder;
import app.dialer.ui.Result;
import i2.b_2;
import i2.d_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContinuationX extends SuspendLambda implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it to b_2.
     */
    public Object scope;
    public final String keyValue;
    public final Holder chatService;

    public ContinuationX(String keyValue, Holder chatService, Continuation completion) {
        super(2, completion);
        this.keyValue = keyValue;
        this.chatService = chatService;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ContinuationX x = new ContinuationX(keyValue, chatService, completion);
        x.scope = value;
        return x;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the new instance immediately with Unit; because its body never suspends, the call
        // completes here and Unit is returned.
        ContinuationX x = (ContinuationX) create((b_2) value, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        x.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Result.throwOnFailure(result);
        b_2 scope = (b_2) this.scope;
        String text = keyValue;
        // A null value removes the stored entry; otherwise it is written.
        if (text == null) {
            scope.d((d_2) chatService.key);
        }
        else {
            scope.e((d_2) chatService.key, text);
        }
        return Unit.INSTANCE;
    }
}
