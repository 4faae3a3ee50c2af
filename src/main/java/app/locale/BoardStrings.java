package app.locale;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The board's texts in one language (110 of them), tied to their meaning only by position. Two
 * sets are equal when they hold the same texts in the same order.
 */
public final class BoardStrings {

    public final List<String> texts;

    public BoardStrings(String... texts) {
        this.texts = Collections.unmodifiableList(Arrays.asList(texts.clone()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoardStrings && texts.equals(((BoardStrings) other).texts);
    }

    @Override
    public int hashCode() {
        return texts.hashCode();
    }
}
