package units;

/** Dp's equality: the floats compare equal, as Float.compare has it. */
public final class FloatEquality {
    private FloatEquality() {
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
