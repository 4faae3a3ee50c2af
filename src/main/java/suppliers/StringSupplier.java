/*
 * Adapts a Kotlin Function0 to java.util.function.Supplier, calling the producer anew on every
 * get.
 */
package suppliers;

import java.util.function.Supplier;
import kotlin.jvm.functions.Function0;

public final class StringSupplier implements Supplier {
    public final Function0 producer;

    public StringSupplier(Function0 producer) {
        this.producer = producer;
    }

    @Override
    public final Object get() {

        // A producer result that is not a String makes get throw ClassCastException; a null result
        // passes through.
        return (String)this.producer.invoke();

    }
}
