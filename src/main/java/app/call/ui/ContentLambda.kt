/*
 * Renders one piece of call UI content, chosen by index. It draws either a StringBundle text
 * through r5_2.b, the hint text nested inside O_2.b, or one of two vector icons. Each icon is
 * built on first use and kept in a class-level field, so later calls and other instances reuse it.
 * The composer skip check runs before anything is drawn.
 */
package app.call.ui

import androidx.compose.runtime.Composer
import app.locale.StringBundle
import app.dialer.ui.I0_2
import app.dialer.ui.g0_2
import G6.g_2
import H0.H_2
import H0.r_2
import L0.d_2
import n0.O_2
import n0.l2_2
import n0.r5_2
import x0.b_2

/** Composable content parts built from [uiState], selected by [index]. */
class ContentLambda(
    val uiState: StringBundle,
    val index: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Indexes 0, 1, 2, 4, 5 and 7 each pass one StringBundle text with the same fixed argument
        // list; only the text differs.
        when (index) {
            0 -> r5_2.b(
                uiState.titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            1 -> r5_2.b(
                uiState.subtitleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            2 -> r5_2.b(
                uiState.hintText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            // Index 3 wraps a new ContentLambda with index 2, so the hint text is drawn again
            // inside O_2.b.
            3 -> O_2.b(
                b_2.c(-1849129855, ContentLambda(uiState, 2), composer),
                null, null, null, null, null, composer, 6, 126,
            )
            4 -> r5_2.b(
                uiState.infoText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            5 -> r5_2.b(
                uiState.noteText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            // Index 6 draws the icon named Filled.NetworkCheck, labelled with
            // networkCheckDescription.
            6 -> {
                // Build the icon once and cache it
                var icon = I0_2.a
                if (icon == null) {
                    val builder = d_2("Filled.NetworkCheck", false)
                    val fill = H_2(r_2.b)
                    val path = g_2(10)
                    // Relative commands offset from the current point; for example, from (15.9,
                    // 5.0) the next curve ends at (15.49, 5.23).
                    path.moveTo(15.9f, 5.0f)
                    path.curveToRelative(-0.17f, 0.0f, -0.32f, 0.09f, -0.41f, 0.23f)
                    path.lineToRelative(-0.07f, 0.15f)
                    path.lineToRelative(-5.18f, 11.65f)
                    path.curveToRelative(-0.16f, 0.29f, -0.26f, 0.61f, -0.26f, 0.96f)
                    path.curveToRelative(0.0f, 1.11f, 0.9f, 2.01f, 2.01f, 2.01f)
                    path.curveToRelative(0.96f, 0.0f, 1.77f, -0.68f, 1.96f, -1.59f)
                    path.lineToRelative(0.01f, -0.03f)
                    path.lineTo(16.4f, 5.5f)
                    path.curveToRelative(0.0f, -0.28f, -0.22f, -0.5f, -0.5f, -0.5f)
                    path.close()
                    // Each close ends a subpath and each moveTo starts a new one, giving five
                    // subpaths for this icon.
                    path.moveTo(1.0f, 9.0f)
                    path.lineToRelative(2.0f, 2.0f)
                    path.curveToRelative(2.88f, -2.88f, 6.79f, -4.08f, 10.53f, -3.62f)
                    path.lineToRelative(1.19f, -2.68f)
                    path.curveTo(9.89f, 3.84f, 4.74f, 5.27f, 1.0f, 9.0f)
                    path.close()
                    path.moveTo(21.0f, 11.0f)
                    path.lineToRelative(2.0f, -2.0f)
                    path.curveToRelative(-1.64f, -1.64f, -3.55f, -2.82f, -5.59f, -3.57f)
                    path.lineToRelative(-0.53f, 2.82f)
                    path.curveToRelative(1.5f, 0.62f, 2.9f, 1.53f, 4.12f, 2.75f)
                    path.close()
                    path.moveTo(17.0f, 15.0f)
                    path.lineToRelative(2.0f, -2.0f)
                    path.curveToRelative(-0.8f, -0.8f, -1.7f, -1.42f, -2.66f, -1.89f)
                    path.lineToRelative(-0.55f, 2.92f)
                    path.curveToRelative(0.42f, 0.27f, 0.83f, 0.59f, 1.21f, 0.97f)
                    path.close()
                    path.moveTo(5.0f, 13.0f)
                    path.lineToRelative(2.0f, 2.0f)
                    path.curveToRelative(1.13f, -1.13f, 2.56f, -1.79f, 4.03f, -2.0f)
                    path.lineToRelative(1.28f, -2.88f)
                    path.curveToRelative(-2.63f, -0.08f, -5.3f, 0.87f, -7.31f, 2.88f)
                    path.close()
                    // The cast requires path.nodes to be an ArrayList at runtime; any other list
                    // type throws ClassCastException here.
                    d_2.a(builder, path.nodes as ArrayList<*>, fill)
                    icon = builder.build()
                    I0_2.a = icon
                }
                l2_2.a(icon, uiState.networkCheckDescription, null, 0L, composer, 0, 12)
            }
            7 -> r5_2.b(
                uiState.captionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
            else -> {
                // Build the icon once and cache it
                var icon = g0_2.a
                // Every index other than 0 through 7, negatives included, draws the icon named
                // Filled.Backspace, which is cached in its own field.
                if (icon == null) {
                    val builder = d_2("Filled.Backspace", false)
                    val fill = H_2(r_2.b)
                    val path = g_2(10)
                    path.moveTo(22.0f, 3.0f)
                    path.lineTo(7.0f, 3.0f)
                    path.curveToRelative(-0.69f, 0.0f, -1.23f, 0.35f, -1.59f, 0.88f)
                    path.lineTo(0.0f, 12.0f)
                    path.lineToRelative(5.41f, 8.11f)
                    path.curveToRelative(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f)
                    // The point before this line is (7.0, 21.0): from (0, 12), plus (5.41, 8.11),
                    // plus the curve's (1.59, 0.89). A horizontal move of 15 then ends at (22.0,
                    // 21.0).
                    path.horizontalLineToRelative(15.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(24.0f, 5.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // A second subpath starts here, so this icon has two.
                    path.moveTo(19.0f, 15.59f)
                    path.lineTo(17.59f, 17.0f)
                    path.lineTo(14.0f, 13.41f)
                    path.lineTo(10.41f, 17.0f)
                    path.lineTo(9.0f, 15.59f)
                    path.lineTo(12.59f, 12.0f)
                    path.lineTo(9.0f, 8.41f)
                    path.lineTo(10.41f, 7.0f)
                    path.lineTo(14.0f, 10.59f)
                    path.lineTo(17.59f, 7.0f)
                    path.lineTo(19.0f, 8.41f)
                    path.lineTo(15.41f, 12.0f)
                    path.lineTo(19.0f, 15.59f)
                    path.close()
                    d_2.a(builder, path.nodes as ArrayList<*>, fill)
                    icon = builder.build()
                    g0_2.a = icon
                }
                // The cached or new icon is drawn with backspaceDescription as its label.
                l2_2.a(icon, uiState.backspaceDescription, null, 0L, composer, 0, 12)
            }
        }
    }
}
