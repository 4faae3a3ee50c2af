package app.feature;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The protobuf tag of an encoded field, and how its integers are written. */
@Retention(RetentionPolicy.RUNTIME)
public @interface CallAction {
    int tag();

    CallMode intEncoding() default CallMode.DEFAULT;
}
