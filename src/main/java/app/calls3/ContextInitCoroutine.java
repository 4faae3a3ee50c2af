package app.calls3;

import android.content.Context;

import app.dialer.ui.ClockSkew;
import app.dialer.ui.ErrorLogger;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import functions.Function2;

import scopes.CoroutineScope;

import core.Unit;

public final class ContextInitCoroutine extends ContinuationImpl implements Function2 {
    public final Context context;

    public ContextInitCoroutine(Context $context, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.context = $context;
    }

    public final Continuation create(Object value, Continuation completion) {
        return new ContextInitCoroutine(this.context, completion);
    }

    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance and starts it with Unit.
        return ((ContextInitCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before ClockSkew.init runs, and there is no suspension
        // point after it.
        ErrorLogger.throwIfFailure(obj);
        ClockSkew.init(this.context);
        return Unit.INSTANCE;
    }
}
