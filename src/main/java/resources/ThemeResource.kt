package resources

/** The theme value app.feature.ThemeLocalsHolder.tertiaryLocal holds; nothing reads a member of it. */
class ThemeResource
