package app.locale

/** The texts of the call screen's label parts: a label, a status and the recording row's subtitle. The code builds none. */
class ChallengeHandlerStrings(val label: String, val status: String, val subtitle: String)
