package app.map

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.auth.MapButtonAction
import app.crm2.UiStrings
import app.dialer.ui.LeadMapScreen
import app.lookup.BrandLookupRepository
import app.toolbar.ToolbarIcon
import kotlinx.coroutines.CoroutineScope
import org.osmdroid.views.MapView
import p0.*

class MapScreenContent(
    val strings: UiStrings,
    val selectedTitle: MutableState<String>,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val mapView: MapView,
    val viewModel: BrandLookupRepository,
    val detailsState: MutableState<*>,
    val scope: CoroutineScope,
    val flagState: MutableState<*>,
    val loadingState: MutableState<*>,
    val toggleState: MutableState<Any?>,
) : (Z.d0_2, Composer, Int) -> Unit {

    override fun invoke(scaffold: Z.d0_2, composer: Composer, changed: Int) {
        // 0x51 covers the 1, 16 and 64 bits. When only 16 is set among them and skipping is true, nothing
        // is drawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = selectedTitle.value
            composer.startReplaceGroup(736848522)
            // A new StateSetter is built only when titleChanged holds or the value read back is
            // Composer.Empty. Otherwise the earlier object goes to FilterBar.
            val titleChanged = composer.changed(selectedTitle)
            var onSelect = composer.rememberedValue()
            val empty = Composer.Empty
            if (titleChanged || onSelect === empty) {
                onSelect = StateSetter(16, selectedTitle)
                composer.updateRememberedValue(onSelect)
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
            composer.startReplaceGroup(736870161)
            // onAction depends on no input, so it is built only when the value read back is
            // Composer.Empty.
            var onAction = composer.rememberedValue()
            if (onAction === empty) {
                onAction = StateResetAction(7, toggleState)
                composer.updateRememberedValue(onAction)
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
