package app.call.recording

/** Recording state of a call: none, asked for, waiting on the consent prompt, running, being stopped. */
enum class CallStatus { IDLE, STARTING, CONSENT, RECORDING, STOPPING }
