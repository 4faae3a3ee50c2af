package app.locale;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The onboarding, sign-in and account texts of one language (245 of them), tied to their meaning
 * only by position. Two sets are equal when they hold the same texts in the same order.
 */
public final class LocaleStringSet {

    public final List<String> texts;

    public LocaleStringSet(String... texts) {
        this.texts = Collections.unmodifiableList(Arrays.asList(texts.clone()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleStringSet && texts.equals(((LocaleStringSet) other).texts);
    }

    @Override
    public int hashCode() {
        return texts.hashCode();
    }
}
