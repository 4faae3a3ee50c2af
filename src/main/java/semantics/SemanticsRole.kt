package semantics

import androidx.compose.ui.semantics.Role

/** A Compose semantics Role as Java passes it. */
class SemanticsRole(val role: Role)
