package app.feature

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Returns [previous] when it was built for the same inputs, else the last cached instance when
 * that one matches, else a new instance that also becomes the cached one.
 */
fun cachedLayoutInputs(
    previous: h0.b_2?,
    layoutDirection: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): h0.b_2 {
    // Density is matched by its density value alone, and the resolver by identity, so an equal but
    // distinct resolver is a miss.
    if (previous != null &&
        layoutDirection == previous.a &&
        style == previous.b &&
        density.density == previous.c.density &&
        fontFamilyResolver === previous.d
    ) {
        return previous
    }
    // One shared slot for the whole program; each miss below overwrites it.
    val last = h0.b_2.h
    if (last != null &&
        layoutDirection == last.a &&
        style == last.b &&
        density.density == last.c.density &&
        fontFamilyResolver === last.d
    ) {
        return last
    }
    val created = h0.b_2(layoutDirection, resolveStyle(style, layoutDirection), density, fontFamilyResolver)
    h0.b_2.h = created
    return created
}
