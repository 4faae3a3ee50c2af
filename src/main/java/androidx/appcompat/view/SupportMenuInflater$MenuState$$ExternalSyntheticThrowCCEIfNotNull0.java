package androidx.appcompat.view;

/** D8's check for a value whose class R8 removed: any non-null value fails the cast. */
public final class SupportMenuInflater$MenuState$$ExternalSyntheticThrowCCEIfNotNull0 {
    public static void m(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
