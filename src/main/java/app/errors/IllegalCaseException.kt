package app.errors

/** Thrown by a switch that meets a value none of its cases covers. */
class IllegalCaseException(case: Int) : IllegalStateException("No case for $case")
