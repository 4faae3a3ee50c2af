package app.settings

/**
 * Look of the call screen: follow the system's dark mode, or always dark, or always light. Stored
 * under its constant name.
 */
enum class CallTheme {
    SYSTEM,
    DARK,
    LIGHT,
}
