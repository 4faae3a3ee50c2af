/*
 * Coroutine scope that also implements l_2 by forwarding each of its members to one store built by
 * LookupUtils.createStore().
 */
package app.store

import app.dialer.ui.LookupUtils
import aws.smithy.kotlin.runtime.collections.AttributeKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import y4.l_2
import kotlin.coroutines.CoroutineContext

class KeyValueStore : l_2, CoroutineScope {

    /**
     * Context comes from SupervisorJob() and is held once, so every coroutineContext read returns this same
     * instance.
     */
    val scopeContext = SupervisorJob()
    /**
     * The scope's job is a SupervisorJob, so a failed child coroutine does not cancel the scope or
     * its sibling coroutines. No dispatcher is given, so launches run on Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext get() = scopeContext

    val store = LookupUtils.createStore()

    override fun c(key: AttributeKey<*>): Any? = store.c(key)

    /**
     * This is the same instance as store, not a copy.
     */
    val storeRef = store

    override val keys get() = store.h.keys

    override fun isEmpty() = store.h.isEmpty()

    override fun b(key: AttributeKey<*>, value: Any) = store.b(key, value)

    override fun a(key: AttributeKey<*>) = store.a(key)

}
