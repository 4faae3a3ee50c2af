/*
 * Renders one row of a lazy list, choosing one of four row layouts by kind. For each index it
 * casts the item, the state and the callback to the types that kind expects, opens a replace group
 * with a fixed key, emits the row and closes the group. Kind 0 draws a contact card, 1 a text row
 * with trailing content, 2 an account row, and any other value a selectable chip. Because of the
 * casts, a list or argument that does not match kind throws ClassCastException when the row is
 * first composed.
 */
package app.map

import account.sync.AccountRow
import account.sync.CloudSaveViewModel
import account.sync.LaunchAccountTask
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.BoundCallback
import app.auth.ItemTrailingContent
import app.crm.Contact
import app.crm2.ItemActions
import app.crm2.UiStrings
import app.dialer.ui.LeadListScreen
import app.feature.AccountRowCard
import app.filter.FilterOption
import app.filter.FilterState
import app.filter.FilterViewModel
import app.widgets.ChipLabel
import p0.*

class LazyItemContent(
    val items: List<*>,
    val state: Any?,
    val callback: Any?,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    // Builds the kind-2 account variant; the view model is stored as state, and the callback keeps
    // its own slot.
    constructor(items: List<*>, callback: Function1<*, *>, viewModel: CloudSaveViewModel) :
        this(items, viewModel, callback, 2)

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, mask: Int) {
        // Skip recomposition when neither the scope nor the index changed.
        var dirty = mask
        // When the caller left bits 0x0e unset, the scope's status is recorded: 4 if it changed, 2
        // if not.
        if ((mask and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or mask
        }
        // Same for the index in bits 0x70: 32 if changed, 16 if not.
        if ((mask and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With both inputs unchanged and the caller's 128 bit set, dirty is 2 or 16 or 128, which
        // is 146.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                // For kind 0 the list must hold Contact values, and the callback must take the
                // contact id.
                val contact = items[index] as Contact
                composer.startReplaceGroup(2051874363)
                LeadListScreen.LeadCard(
                    contact,
                    state as UiStrings,
                    ItemClickLambda(callback as (String) -> Unit, contact, 0),
                    composer,
                    72,
                )
                composer.r(false)
            }
            1 -> {
                val s = items[index] as String
                composer.startReplaceGroup(-1315214647)
                // The trailing content gets state as a SnapshotStateList and callback as
                // ItemActions, both bound to the same string.
                n0.x2_2.a(
                    x0.b_2.c(-1265070468, ItemTextContent(s, 10), composer),
                    null, null, null, null,
                    x0.b_2.c(-2096732415, ItemTrailingContent(s, state as SnapshotStateList<Any?>, callback as ItemActions), composer),
                    null, 0f, 0f, composer, 196614, 478,
                )
                composer.r(false)
            }
            2 -> {
                val member = items[index] as AccountRow
                composer.startReplaceGroup(124247082)
                val viewModel = state as CloudSaveViewModel
                // The same member goes to the callback binding and to two LaunchAccountTask
                // objects that differ only in their last argument, 0 and 1.
                AccountRowCard.Content(
                    member,
                    BoundCallback(callback as Function1<*, *>, 6, member),
                    LaunchAccountTask(viewModel, member, 0),
                    LaunchAccountTask(viewModel, member, 1),
                    composer, 8,
                )
                composer.r(false)
            }
            else -> {
                val option = items[index] as FilterOption
                composer.startReplaceGroup(864193147)
                // state must be a State holding a FilterState; its selectedId is read at each
                // composition of the row.
                val selectedId = ((state as State<Any?>).value as FilterState).selectedId
                val id = option.id
                // The chip counts as selected only if selectedId is non-null and equals the option
                // id, so a null selectedId leaves every chip unselected.
                n0.A0_2.c(
                    selectedId != null && selectedId == id,
                    BoundCallback(callback as FilterViewModel, 10, option),
                    x0.b_2.c(860783315, ChipLabel(20, option), composer),
                    null, false, null, null, null, null, null, null, null,
                    composer, 384, 0, 4088,
                )
                composer.r(false)
            }
        }
    }
}
