/*
 * Packs several unrelated click actions into one no-argument function object whose fields are
 * untyped slots. Each secondary constructor fixes a kind and puts its arguments into the target,
 * state, repository, data and callback slots in its own order. invoke then casts the slots back
 * according to kind, so a slot filled with the wrong type fails with a ClassCastException only
 * when clicked. Kinds 0, 1 and 4 are reached only through the constructor that takes kind
 * explicitly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import app.action.MutableAction
import app.boot.AppConfig
import app.boot.BootConfig
import app.crm.FlyerCard
import app.crm.FlyerOrder
import app.crm2.FlyerListStrings
import app.lookup.BrandLookupRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Click callback shared by several screens; [kind] selects the action that runs. */
@Suppress("UNCHECKED_CAST")
internal class ClickHandler private constructor(
    private val kind: Int,
    private val target: Any?,
    private val state: Any?,
    private val repository: Any?,
    private val data: Any?,
    private val callback: Any?,
) : () -> Unit {

    /**
     * The kind is passed in, and the scope goes into the target slot, so this constructor serves
     * kinds 0, 1, 2, 3 and 4 alike.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<*>,
        repository: BrandLookupRepository,
        data: Any?,
        callback: Any?,
        kind: Int,
    ) : this(kind, scope, state, repository, data, callback)

    /**
     * The slots are shuffled here: the callback becomes target, the action becomes repository, the
     * config becomes data and the second state becomes callback. invoke reverses this order when
     * it builds the BootConfig.
     */
    constructor(
        onBootConfig: (BootConfig) -> Unit,
        action: MutableAction,
        config: AppConfig,
        state: MutableState<*>,
        otherState: MutableState<*>,
    ) : this(5, onBootConfig, state, action, config, otherState)

    /**
     * Kind 2 stores the card as data and the cache map as callback.
     */
    constructor(
        card: FlyerCard,
        cache: SnapshotStateMap<String, *>,
        scope: CoroutineScope,
        state: MutableState<*>,
        repository: BrandLookupRepository,
    ) : this(2, scope, state, repository, card, cache)

    /**
     * Kind 3 stores the order as data and the loaded callback as callback.
     */
    constructor(
        order: FlyerOrder,
        scope: CoroutineScope,
        state: MutableState<*>,
        repository: BrandLookupRepository,
        onLoaded: (Any?) -> Unit,
    ) : this(3, scope, state, repository, order, onLoaded)

    /**
     * Kind 6 is matched by no branch of invoke and so lands in the else branch. Properties go into
     * state, the layout direction into repository and the test tag into data.
     */
    constructor(
        popupLayout: PopupLayout,
        onDismissRequest: (() -> Unit)?,
        properties: PopupProperties,
        testTag: String,
        layoutDirection: LayoutDirection,
    ) : this(6, popupLayout, properties, layoutDirection, testTag, onDismissRequest)

    override fun invoke() {
        // Each branch must read the slots in the same order that its constructor filled them.
        when (kind) {
            // Kind 0 clears the boolean state at once, before the delete runs. It calls the
            // callback only when deleteRecord returns true, and it does so from inside the
            // launched coroutine.
            0 -> {
                (state as MutableState<Boolean>).value = false
                val onDone = callback as () -> Unit
                val repo = repository as BrandLookupRepository
                val id = data as String
                (target as CoroutineScope).launch {
                    if (repo.deleteRecord(id)) {
                        onDone()
                    }
                }
            }
            // Kind 2 acts as a toggle on the selected title. With state "A", clicking card "A"
            // sets null. Clicking card "B" sets "B" and starts a load only if the cache has no
            // entry under "B", so a cached title is not fetched again.
            2 -> {
                val s = state as MutableState<String?>
                val card = data as FlyerCard
                if (s.value == card.title) s.value = null
                else {
                    val title = card.title
                    s.value = title
                    val cache = callback as SnapshotStateMap<String, *>
                    if (cache[title] == null) {
                        (target as CoroutineScope).launch(
                            block = FlyerCacheLoader(cache, card, repository as BrandLookupRepository),
                        )
                    }
                }
            }
            // Kind 5 runs nothing asynchronous; it builds the BootConfig and hands it to the
            // callback synchronously.
            5 -> (target as (BootConfig) -> Unit).invoke(
                BootConfig(
                    repository as MutableAction,
                    data as AppConfig,
                    state as MutableState<*>,
                    callback as MutableState<*>,
                ),
            )
            // Kind 1 sets loading to true before launching, and the same state object is handed to
            // the bundle task.
            1 -> {
                val loading = state as MutableState<Boolean>
                loading.value = true
                (target as CoroutineScope).launch(
                    block = FlyerBundleFactory(
                        repository as BrandLookupRepository,
                        data as MutableState<*>,
                        callback as MutableState<*>,
                        loading,
                    ),
                )
            }
            // Kind 3 resets the state to null before the load starts, so earlier data is not shown
            // while the new load runs.
            3 -> {
                (state as MutableState<Any?>).value = null
                (target as CoroutineScope).launch(
                    block = LoadAppArgs(
                        repository as BrandLookupRepository,
                        data as FlyerOrder,
                        callback as (Any?) -> Unit,
                    ),
                )
            }
            // Kind 4 follows the same pattern as kind 1, but launches the save task with the list
            // and the strings.
            4 -> {
                val loading = state as MutableState<Boolean>
                loading.value = true
                (target as CoroutineScope).launch(
                    block = SaveFlyerTask(
                        repository as BrandLookupRepository,
                        data as SnapshotStateList<*>,
                        callback as FlyerListStrings,
                        loading,
                    ),
                )
            }
            else -> {
                // The casts of the generic types are unchecked. Only the outer PopupLayout,
                // PopupProperties, String and LayoutDirection types are verified at runtime.
                val onDismissRequest = callback as (() -> Unit)?
                val properties = state as PopupProperties
                (target as PopupLayout).updateParameters(
                    onDismissRequest,
                    properties,
                    data as String,
                    repository as LayoutDirection,
                )
            }
        }
    }
}
