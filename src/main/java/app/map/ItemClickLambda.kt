/*
 * Turns a no-argument click into one callback call carrying the stored contact's id.
 */
package app.map

import app.crm.Contact

class ItemClickLambda(
    val callback: (String) -> Unit,
    val item: Contact,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val a = item.id
        callback.invoke(a)
        return Unit
    }
}
