package app.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.crm.FlyerCard
import app.crm.FlyerOrder
import app.crm2.FlyerListStrings
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope

/** ClickHandler's kind 2: loads the events of the flyer [card] names (its title is the flyer's number) into [cache] under the title; a failed load leaves no entry. */
@Suppress("UNCHECKED_CAST")
internal class FlyerCacheLoader(
    private val cache: SnapshotStateMap<String, *>,
    private val card: FlyerCard,
    private val repository: BrandLookupRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = repository.flyerDetails(card.title) ?: return
        (cache as SnapshotStateMap<String, Any?>)[card.title] = details.events
    }
}

/** ClickHandler's kind 1: prints a new flyer in the language [language] holds, puts its number in [number] and clears [loading]. */
@Suppress("UNCHECKED_CAST")
internal class FlyerBundleFactory(
    private val repository: BrandLookupRepository,
    private val language: MutableState<*>,
    private val number: MutableState<*>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (number as MutableState<Any?>).value = repository.createPrint(language.value as String)
        loading.value = false
    }
}

/** ClickHandler's kind 3: loads the details of [order] (codes and events; null on failure) and hands them to [onLoaded]. */
internal class LoadAppArgs(
    private val repository: BrandLookupRepository,
    private val order: FlyerOrder,
    private val onLoaded: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onLoaded(repository.flyerDetails(order.id))
    }
}

/** ClickHandler's kind 4: prints a new flyer in each language of [languages], shows each number under the flyer number label and clears [loading]. */
internal class SaveFlyerTask(
    private val repository: BrandLookupRepository,
    private val languages: SnapshotStateList<*>,
    private val strings: FlyerListStrings,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (language in languages.toList()) {
            repository.createPrint(language as String)?.let { repository.showMessage("${strings.flyerNumber} $it") }
        }
        loading.value = false
    }
}

/** The flyer card's link button label (kind 1): the link. */
internal class FlyerCardLabel(private val flyer: FlyerCard, private val kind: Int) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(flyer.link.orEmpty())
    }
}
