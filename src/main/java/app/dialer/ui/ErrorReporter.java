package app.dialer.ui;

/** app.feature.CallAction under the name SingletonRegistrar uses. */
public interface ErrorReporter extends app.feature.CallAction {
}
