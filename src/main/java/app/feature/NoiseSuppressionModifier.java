/*
 * Adds an interactive piece to a UiModifier. a_2.c builds it on the empty modifier from the
 * interaction source, indication, selectable flag, role and onClick. applySemantics then adds a
 * FlagUpdater that carries enabled, and ModifierOps.combine joins the result with the receiver,
 * receiver first.
 */
package app.feature;

import app.auth.FlagUpdater;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.Indication;

import androidx.compose.foundation.interaction.InteractionSource;

import modifiers.ModifierOps;

import semantics.SemanticsModifiers;
import semantics.SemanticsRole;

import ui.Modifiers;
import ui.UiModifier;

public abstract class NoiseSuppressionModifier {
    public static final UiModifier noiseSuppressionModifier(UiModifier $this$noiseSuppressionModifier, boolean enabled, InteractionSource interactionSource, Indication indication, boolean selectable, SemanticsRole role, Function0 onClick) {
        // enabled reaches only the FlagUpdater, not the a_2.c call, and the piece starts from
        // Modifiers.EMPTY rather than from the receiver.
        UiModifier modifier = SemanticsModifiers.applySemantics(androidx.compose.foundation.a_2.c(Modifiers.EMPTY, interactionSource, indication, selectable, role, onClick, 8), false, new FlagUpdater(1, enabled));
        return ModifierOps.combine($this$noiseSuppressionModifier, modifier);
    }
}
