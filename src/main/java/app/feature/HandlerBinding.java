package app.feature;

/** ActionEntry under the name the handler registrars use. */
public final class HandlerBinding extends ActionEntry implements EmitListContinuation {
    public HandlerBinding(int tag, CallMode intEncoding) {
        super(tag, intEncoding);
    }
}
