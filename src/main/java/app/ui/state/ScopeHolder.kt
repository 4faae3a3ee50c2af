package app.ui.state

import androidx.compose.ui.geometry.Offset
import app.ripple.PressOffsets

/** PressOffsets under the name FlowDispatcher hands StateCollector (tag 5). */
class ScopeHolder(offset: Offset) : PressOffsets(offset)
