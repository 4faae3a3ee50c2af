/*
 * Keeps ContactRepository.resolve's suspended state, including the text being resolved.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallbackText extends ContinuationImpl {
    public String text;
    public int label;
    public Object result;
    public final ContactRepository owner;

    public CallbackText(ContactRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the resumed flag in label and re-enters resolve with this frame as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.resolve(null, this);
    }
}
