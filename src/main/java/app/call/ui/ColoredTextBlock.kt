/*
 * Emits a layout node holding one icon, tinted with one of two Spacing colors (picked by enabled)
 * at the given alpha. The node's measure policy comes from BoxLayout.c with Alignment.Center.
 * invoke follows the composer's group protocol. It opens replaceable groups, creates or reuses the
 * node, writes the measure policy, composition locals and key hash into it, then draws the icon.
 * LayoutEmitter.A runs last, after the icon. The start and end calls must stay balanced in this
 * order, or later composition reads a mismatched group structure.
 */
package app.call.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose.Applier
import app.ui.compose.BoxLayout
import app.ui.compose.ColorAlpha
import app.ui.compose.ComposeNode
import app.ui.compose.Composer
import app.ui.compose.Icon
import app.ui.compose.ImageVector
import app.ui.compose.LayoutEmitter
import app.ui.compose.LocalSpacing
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

    // The parameter named modifier is the ImageVector that is drawn, and alpha scales the chosen
    // color's opacity.
    override fun invoke(rawComposer: Composer, flags: Int) {
        val color: Long
        val composer = rawComposer as Composer
        // Skips the body when flags masked by 11 equal 2 and skipping is true; flags 2 or 6
        // qualify, 3 does not.
        if (flags and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val alignment = Alignment.Center
        composer.startReplaceableGroup(733328855)
        val modifierRoot = Modifier
        val measurePolicy = BoxLayout.c(alignment, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val currentLocals = composer.currentCompositionLocalMap
        val nodeFactory = ComposeNode.b
        val content = ModifierMaterializer.i(modifierRoot)
        // composer.applier must be an Applier; otherwise J() runs and a NullPointerException is
        // thrown.
        if (composer.applier !is Applier) {
            RuntimeSupport.J()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // When inserting is set a new node is built from nodeFactory; otherwise useNode() runs.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        // The measure policy and locals are written through ComposeNode setter handles only after
        // createNode or useNode, so a current node exists to receive them.
        RuntimeSupport.V(measurePolicy, ComposeNode.f, composer)
        RuntimeSupport.V(currentLocals, ComposeNode.e, composer)
        val setKeyHash = ComposeNode.g
        // The key hash is written on a fresh insert, or when the remembered value no longer
        // matches the current hash; a reused node with an unchanged hash skips the write.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            LayoutEmitter.v(keyHash, composer, keyHash, setKeyHash)
        }
        LayoutEmitter.w(0, content, ViewLambda(composer), composer, 2058660585)
        // Each branch opens its replace group with its own key, so the enabled and disabled color
        // reads are tracked as separate groups; composer.r(false) follows whichever one ran.
        if (enabled) {
            composer.startReplaceGroup(-667932859)
            color = (composer.consume(LocalSpacing.a) as Spacing).b
        } else {
            composer.startReplaceGroup(-667931540)
            color = (composer.consume(LocalSpacing.a) as Spacing).s
        }
        composer.r(false)
        // No content description is given, and the tint is the chosen color combined with alpha
        // through ColorAlpha.b.
        Icon.a(modifier, null, null, ColorAlpha.b(color, alpha), composer, 48, 4)
        LayoutEmitter.A(composer, false, true, false, false)
    }
}
