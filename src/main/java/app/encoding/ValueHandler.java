package app.encoding;

/** encoders.ValueHandler under the name the feature encoders use. */
public interface ValueHandler extends encoders.ValueHandler {
}
