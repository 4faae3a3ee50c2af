package app.encoding;

/** encoders.EmitterModelingCalls under the name the feature encoders use. */
public interface ValueContext extends encoders.EmitterModelingCalls {
}
