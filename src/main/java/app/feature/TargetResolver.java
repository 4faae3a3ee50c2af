package app.feature;

/** CallMode's values under the name the handler registrars use. */
public final class TargetResolver {
    public static final CallMode DEFAULT = CallMode.DEFAULT;

    private TargetResolver() {
    }
}
