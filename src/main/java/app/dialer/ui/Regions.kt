/*
 * Every Region object's Content draws the same client list: it hands the composer to
 * invokeComposable, whose block calls RegionClients with the view model. RegionClients shows the
 * view model's clients title, then one line per lead.
 */
package app.dialer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lookup.BrandLookupRepository
import p0.invokeComposable

/**
 * The seven screens app.map.ComposableStateLambda draws from the view model alone. No code tells what each draws,
 * so each shows what the view model holds: the clients, by name.
 */
object RegionSection { @JvmStatic fun Content(vm: BrandLookupRepository, composer: Composer, changed: Int) = invokeComposable(composer) { RegionClients(vm) } }
/**
 * Same body as RegionSection, so a change to RegionClients shows in every one of these objects at
 * once.
 */
object RegionPanel { @JvmStatic fun Content(vm: BrandLookupRepository, composer: Composer, changed: Int) = invokeComposable(composer) { RegionClients(vm) } }
object RegionCard { @JvmStatic fun Content(vm: BrandLookupRepository, composer: Composer, changed: Int) = invokeComposable(composer) { RegionClients(vm) } }
object RegionSheet { @JvmStatic fun Content(vm: BrandLookupRepository, composer: Composer, changed: Int) = invokeComposable(composer) { RegionClients(vm) } }
object RegionBody { @JvmStatic fun Content(vm: BrandLookupRepository, composer: Composer, changed: Int) = invokeComposable(composer) { RegionClients(vm) } }
object RegionPane { @JvmStatic fun Content(vm: BrandLookupRepository, composer: Composer, changed: Int) = invokeComposable(composer) { RegionClients(vm) } }
object RegionBlock { @JvmStatic fun Content(vm: BrandLookupRepository, composer: Composer, changed: Int) = invokeComposable(composer) { RegionClients(vm) } }

@Composable
private fun RegionClients(vm: BrandLookupRepository) {
    Column(Modifier.padding(16.dp)) {
        // The heading comes from the view model's text bundle, so it follows whatever strings the
        // view model holds.
        Text(vm.strings.clients.title, style = MaterialTheme.typography.titleLarge)
        // collectAsState subscribes while this is composed, so each new leads value redraws the
        // list; an empty list leaves only the heading.
        for (contact in vm.leads.collectAsState().value) Text(contact.name)
    }
}
