/*
 * Adapts accountRowContent into a function of Composer and Int, passing the stored content and
 * actions and setting the lowest bit of the stored changed flags.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package account.sync

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.feature.accountRowContent

private class AccountRowContent(val content: () -> Unit, val actions: AccountActions, val changed: Int, val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, function: Int) {
        accountRowContent(content, actions, composer, updateChangedFlags(changed or 1))
    }
}
