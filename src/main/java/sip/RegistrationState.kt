package sip

/** An account's registration state as the account rows name it. */
typealias RegistrationState = app.calls.RegistrationState2
