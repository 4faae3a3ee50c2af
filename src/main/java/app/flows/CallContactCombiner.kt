package app.flows

import kotlin.coroutines.Continuation

/**
 * The combine transforms of the call screen; kind 3 passes the call's number on, so the contact
 * lookup runs again for each change of the contacts.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CallContactCombiner(kind: Int, completion: Continuation<*>?): Function3<Any?, Any?, Any?, Any?> {
    val combine: suspend (Any?, Any?) -> Any? = { number, _ -> number }
    return combine as Function3<Any?, Any?, Any?, Any?>
}
