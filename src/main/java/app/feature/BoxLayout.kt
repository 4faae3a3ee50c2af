package app.feature

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/** A layout without children: only [modifier] takes effect. */
@Composable
fun EmptyBox(modifier: Modifier) {
    // No content is passed, so the measure policy sizes the box with no children.
    Layout(modifier = modifier, measurePolicy = Z.n_2.c)
}

/** A spacer: [EmptyBox] under the name the status parts call. */
@Composable
fun layoutBox(modifier: Modifier) = EmptyBox(modifier)
