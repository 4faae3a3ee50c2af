package app.feature;

/** CallAction under the name the handler registrars use. */
public interface EmitListContinuation extends CallAction {
}
