package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The leading icon of the client card's slots (app.map.ThemedTextContent): a person. */
val leadingIcon: ImageVector get() = Icons.Filled.Person
