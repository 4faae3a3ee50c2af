package app.feature;

import java.lang.annotation.Annotation;

/** A CallAction made at run time, as the encoders' field descriptors hold it. */
public class ActionEntry implements CallAction {
    private final int tag;
    private final CallMode intEncoding;

    public ActionEntry(int tag, CallMode intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return CallAction.class;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public CallMode intEncoding() {
        return intEncoding;
    }
}
