package app.service

/**
 * The registration look of the foreground-service status notification: [LOST] swaps in the
 * connecting icon; [color], when set, tints the small icon (ARGB).
 */
enum class CredentialsSnapshot(val color: Long?) {
    NEUTRAL(null),
    LOST(null),
}
