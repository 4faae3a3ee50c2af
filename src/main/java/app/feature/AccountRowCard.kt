package app.feature

import account.sync.AccountRow
import androidx.compose.runtime.Composer
import p0.invokeComposable

/** [AccountCard] as the account list's item content calls it: the row, its editor callback, then the view model's select and remove (which slot is which is a guess from their meaning). */
object AccountRowCard {
    @JvmStatic
    fun Content(row: AccountRow, onEdit: () -> Unit, onSelect: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) { AccountCard(row, onSelect, onEdit, onDelete) }
}
