package app.runtime;

/**
 * The Kotlin Unit value, for Java callables that return it.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
