package theme

/** The theme value app.feature.ThemeLocalsHolder.primaryLocal holds; nothing reads a member of it. */
class ThemeEntry
