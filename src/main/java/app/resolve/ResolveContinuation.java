/*
 * Holds saved state for a suspended CredentialsSnapshot.resolve call, including firstValue, owner
 * and resolverState. On resume it stores the result and calls resolve again with itself.
 */
package app.resolve;

import kotlin.coroutines.Continuation;

import credentials.ResolverState;

public final class ResolveContinuation extends continuations.ContinuationBase {
    public Object firstValue;
    public int labelBits;
    public CredentialsSnapshot owner;
    public ResolverState resolverState;
    public Object result;
    public final CredentialsSnapshot resolver;

    public ResolveContinuation(CredentialsSnapshot $receiver, Continuation completion) {
        super(completion);
        this.resolver = $receiver;
    }

    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing with Integer.MIN_VALUE sets only the top bit of labelBits; the lower bits keep
        // their values.
        this.labelBits |= Integer.MIN_VALUE;
        return this.resolver.resolve(null, this);
    }
}
