package theme

/** The theme value app.feature.ThemeLocalsHolder.secondaryLocal holds; nothing reads a member of it. */
class ThemePalette
