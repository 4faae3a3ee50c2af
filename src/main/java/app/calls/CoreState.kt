package app.calls

/** Life cycle of the SIP core. */
enum class CoreState { STOPPED, STARTING, STARTED }
