package app.locale;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The error messages of one language (63 of them), tied to their meaning only by position. Two
 * bundles are equal when they hold the same messages in the same order.
 */
public final class MessageBundle {

    public final List<String> messages;

    public MessageBundle(String... messages) {
        this.messages = Collections.unmodifiableList(Arrays.asList(messages.clone()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageBundle && messages.equals(((MessageBundle) other).messages);
    }

    @Override
    public int hashCode() {
        return messages.hashCode();
    }
}
