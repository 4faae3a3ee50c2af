package model

/** One party of a board call (caller, callee): its kind, number, name and extension, each may be absent. */
data class ParticipantInfo(
    val kind: String?,
    val number: String?,
    val name: String?,
    val extension: String?,
)
