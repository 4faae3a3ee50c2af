package app.map

import app.crm.Contact

/** A client row's click (kind 1): hands the client's id to [callback], as [ItemClickLambda] does. */
@Suppress("UNCHECKED_CAST")
class ClickActionLambda(
    val callback: Function1<*, *>,
    val item: Contact,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (callback as (String) -> Any?).invoke(item.id)
    }
}
