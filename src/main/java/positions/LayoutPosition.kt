package positions

import androidx.compose.ui.text.style.ResolvedTextDirection

/** The text direction at an offset. */
class LayoutPosition(val direction: ResolvedTextDirection)
