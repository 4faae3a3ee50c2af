/*
 * Wraps a call to the summary card screen in a composable function object that holds its strings
 * and design.
 */
package app.map

import androidx.compose.runtime.Composable
import app.crm2.UiStrings
import app.crm.FlyerDesign
import app.dialer.ui.ContactScreens

internal class ComposableWrapper(
    private val screen: UiStrings,
    private val flyer: FlyerDesign,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContactScreens.showSummaryCard(
            strings = screen,
            design = flyer,
        )
    }
}
