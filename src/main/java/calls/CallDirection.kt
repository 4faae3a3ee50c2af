package calls

/** The call direction under the package the Telecom service names it in. */
typealias CallDirection = app.calls2.CallDirection
