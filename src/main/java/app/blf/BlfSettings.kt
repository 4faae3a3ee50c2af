package app.blf

/** BLF options: whether line presence is tracked. */
data class BlfSettings(val trackLinePresence: Boolean = false)
