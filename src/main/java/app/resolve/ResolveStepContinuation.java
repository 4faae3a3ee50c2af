/*
 * Holds saved state for a suspended CredentialsSnapshot.resolveStep call. On resume it stores the
 * result and calls resolveStep again, with two null arguments and itself.
 */
package app.resolve;

import kotlin.coroutines.Continuation;

public final class ResolveStepContinuation extends continuations.ContinuationBase {
    public int labelBits;
    public Object outerValue;
    public Object result;
    public SigV4Signer stateHolder;
    public final CredentialsSnapshot owner;

    public ResolveStepContinuation(CredentialsSnapshot $receiver, Continuation completion) {
        super(completion);
        this.owner = $receiver;
    }

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing with Integer.MIN_VALUE sets only the top bit of labelBits; the rest stay as they
        // were.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resolveStep(null, null, this);
    }
}
