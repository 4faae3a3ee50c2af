package app.account

/**
 * The server refused to store an account because its live registration test failed (422
 * `test_failed`); [failure] is the test's outcome. Saving again with force stores it anyway.
 */
class TestFailedException(val failure: AccountTestResult) : Exception(failure.summary)
