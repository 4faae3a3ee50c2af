package app.call.ui

import app.ui.compose.AlignmentConstants
import app.ui.compose.Applier
import app.ui.compose.BoxLayout
import app.ui.compose.ColorAlpha
import app.ui.compose.ComposeNode
import app.ui.compose.Composer
import app.ui.compose.Icon
import app.ui.compose.ImageVector
import app.ui.compose.LayoutEmitter
import app.ui.compose.LocalSpacing
import app.ui.compose.ModifierCompanion
import app.ui.compose.ModifierMaterializer
import app.ui.compose.RuntimeSupport
import app.ui.compose.Spacing
import app.ui.compose.ViewLambda
import app.ui.compose.b
import app.ui.compose.s
import p0.*

class ColoredTextBlock(
    @JvmField val modifier: ImageVector,
    @JvmField val enabled: Boolean,
    @JvmField val alpha: Float
) : (Composer, Int) -> Unit {

    override fun invoke(rawComposer: Composer, flags: Int) {
        val color: Long
        val composer = rawComposer as Composer
        // Skips the body when flags masked by 11 equal 2 and G() is true; flags 2 or 6 qualify, 3
        // does not.
        if (flags and 11 == 2 && composer.G()) {
            composer.V()
            return
        }
        val alignment = AlignmentConstants.H
        composer.b0(733328855)
        val modifierRoot = ModifierCompanion.b
        val measurePolicy = BoxLayout.c(alignment, false, composer)
        composer.b0(-1323940314)
        val keyHash = composer.P
        val currentLocals = composer.n()
        val nodeFactory = ComposeNode.b
        val content = ModifierMaterializer.i(modifierRoot)
        // composer.a must be an Applier; otherwise J() runs and a NullPointerException is thrown.
        if (composer.a !is Applier) {
            RuntimeSupport.J()
            throw NullPointerException()
        }
        composer.e0()
        // When O is set a new node is built from nodeFactory; otherwise n0() runs.
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.n0()
        }
        RuntimeSupport.V(measurePolicy, ComposeNode.f, composer)
        RuntimeSupport.V(currentLocals, ComposeNode.e, composer)
        val setKeyHash = ComposeNode.g
        // The key hash is written on insertion or when the stored value differs.
        if (composer.O || composer.Q() != keyHash) {
            LayoutEmitter.v(keyHash, composer, keyHash, setKeyHash)
        }
        LayoutEmitter.w(0, content, ViewLambda(composer), composer, 2058660585)
        // Each branch opens its own group key and r(false) closes whichever was opened; the color
        // is Spacing.b when enabled, Spacing.s otherwise, with alpha applied below.
        if (enabled) {
            composer.a0(-667932859)
            color = (composer.l(LocalSpacing.a) as Spacing).b
        } else {
            composer.a0(-667931540)
            color = (composer.l(LocalSpacing.a) as Spacing).s
        }
        composer.r(false)
        Icon.a(modifier, null, null, ColorAlpha.b(color, alpha), composer, 48, 4)
        LayoutEmitter.A(composer, false, true, false, false)
    }
}
