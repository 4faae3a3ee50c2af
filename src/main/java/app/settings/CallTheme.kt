package app.settings

/** The call screen's theme: follow the system's dark mode, or always dark, or always light. */
enum class CallTheme { SYSTEM, DARK, LIGHT }
