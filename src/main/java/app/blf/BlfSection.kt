package app.blf

import account.sync.AccountViewModel
import account.sync.BlfKeys
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import p0.invokeComposable

/** The editor's BLF section: the keys in [blfState] and the add-key dialog while [blfLines] holds true. */
class BlfSection(
    val accountState: MutableState<Any?>,
    val vm: AccountViewModel,
    val blfState: MutableState<Any?>,
    val blfLines: MutableState<Any?>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer) { BlfKeys(vm, blfState, blfLines) }
}
