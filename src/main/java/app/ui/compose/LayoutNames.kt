package app.ui.compose

import androidx.compose.material3.ColorScheme

/* The Box-with-icon sequence's R8 classes under the names its compiled callers give them. */
typealias Composer = androidx.compose.runtime.Composer
typealias Applier = androidx.compose.runtime.Applier<*>
typealias AlignmentConstants = B0.b_2
typealias ModifierCompanion = B0.m_2
typealias BoxLayout = Z.o_2
typealias ComposeNode = V0.j
typealias ModifierMaterializer = T0.X
typealias RuntimeSupport = p0.d_2
typealias LayoutEmitter = A9.d_2
typealias ViewLambda = androidx.compose.runtime.SkippableUpdater<Any?>
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
typealias Icon = n0.l2_2
typealias ColorAlpha = H0.r_2
typealias LocalSpacing = n0.E0_2
typealias Spacing = ColorScheme

/** ColorScheme colours by their R8 field names, packed. */
val ColorScheme.b: Long get() = onPrimary.value.toLong()
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
