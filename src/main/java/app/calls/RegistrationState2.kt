package app.calls

/** Registration state of one account, mapped from the engine's. */
enum class RegistrationState2 { NONE, PROGRESS, OK, CLEARED, FAILED }
