/*
 * Three static, non-final theme slots that stay null until some code assigns them.
 */
package app.feature;

import resources.ThemeResource;

import theme.ThemeEntry;
import theme.ThemePalette;

public abstract class ThemeLocalsHolder {
    public static ThemeEntry primaryLocal;
    public static ThemePalette secondaryLocal;
    public static ThemeResource tertiaryLocal;
}
