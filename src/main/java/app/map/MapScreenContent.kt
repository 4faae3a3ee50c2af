package app.map

import android.content.Context
import app.auth.MapButtonAction
import app.crm2.UiStrings
import app.dialer.ui.LeadMapScreen
import app.lookup.BrandLookupRepository
import app.toolbar.ToolbarIcon
import org.osmdroid.views.MapView
import p0.*

class MapScreenContent(
    val strings: UiStrings,
    val selectedTitle: p0.W_2<String>,
    val context: Context,
    val launcher: e.h_2<*, *>,
    val mapView: MapView,
    val viewModel: BrandLookupRepository,
    val detailsState: p0.W_2<*>,
    val scope: A9.c_2,
    val flagState: p0.W_2<*>,
    val loadingState: p0.W_2<*>,
    val toggleState: p0.W_2<Any?>,
) : (Z.d0_2, p0.q_2, Int) -> Unit {

    override fun invoke(scaffold: Z.d0_2, composer: p0.q_2, changed: Int) {
        // 0x51 covers the 1, 16 and 64 bits. When only 16 is set among them and G is true, nothing
        // is drawn.
        if ((changed and 0x51) == 16 && composer.G()) {
            composer.V()
        } else {
            val value = selectedTitle.value
            composer.a0(736848522)
            // A new StateSetter is built only when titleChanged holds or the value read back is
            // p0.m_2.a. Otherwise the earlier object goes to FilterBar.
            val titleChanged = composer.g(selectedTitle)
            var onSelect = composer.Q()
            val empty = p0.m_2.a
            if (titleChanged || onSelect === empty) {
                onSelect = StateSetter(16, selectedTitle)
                composer.k0(onSelect)
            }
            composer.r(false)
            LeadMapScreen.FilterBar(value, strings, onSelect as (String) -> Unit, composer, 64)
            // The first button gets the details state. The second gets the scope plus the flag and
            // loading states, and its icon reads flagState.
            n0.G1_2.j(
                MapButtonAction(context, launcher, mapView, viewModel, strings, detailsState),
                null, false, null, null,
                x0.b_2.c(2098363460, ToolbarIcon(strings, 5), composer),
                composer, 196608, 30,
            )
            n0.G1_2.j(
                MapButtonAction(mapView, scope, flagState, viewModel, strings, loadingState),
                null, false, null, null,
                x0.b_2.c(-1542377811, ToggleIcon(strings, flagState, 4), composer),
                composer, 196608, 30,
            )
            composer.a0(736870161)
            // onAction depends on no input, so it is built only when the value read back is
            // p0.m_2.a.
            var onAction = composer.Q()
            if (onAction === empty) {
                onAction = StateResetAction(7, toggleState)
                composer.k0(onAction)
            }
            composer.r(false)
            // Kind 7 negates toggleState, so its value must be a Boolean or the press throws.
            n0.G1_2.j(
                onAction as () -> Unit, null, false, null, null,
                x0.b_2.c(-1674701556, ToolbarIcon(strings, 6), composer),
                composer, 6 or 196608, 30,
            )
        }
    }
}
