/*
 * Holds saved state for a suspended Dispatcher.choose call. On resume it records the result and
 * calls choose again, passing itself.
 */
package app.resolve;

import kotlin.coroutines.Continuation;

import dispatch.Dispatcher;

import state.StateHolder;

public final class ChooseContinuation extends continuations.ContinuationBase {
    public int labelBits;
    public StateHolder stateHolder;
    public Object result;
    public final Dispatcher chooser;

    public ChooseContinuation(Dispatcher $receiver, Continuation completion) {
        super(completion);
        this.chooser = $receiver;
    }

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing with Integer.MIN_VALUE sets only the top bit of labelBits and leaves the lower
        // bits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.chooser.choose(null, this);
    }
}
