package app.store

import app.dialer.ui.LookupUtils
import kotlinx.coroutines.CoroutineScope
import v9.z
import y4.a_2
import y4.l_2
import kotlin.coroutines.CoroutineContext

class KeyValueStore : l_2, CoroutineScope {

    /**
     * Context comes from z.c() and is held once, so every coroutineContext read returns this same
     * instance.
     */
    val scopeContext = z.c()
    override val coroutineContext: CoroutineContext get() = scopeContext

    val store = LookupUtils.createStore()

    override fun c(key: a_2): Any? = store.c(key)

    /**
     * Same object as store, not a copy.
     */
    val storeRef = store

    /**
     * keys and isEmpty read store.h directly instead of going through the delegated calls.
     */
    override val keys get() = store.h.keys

    override fun isEmpty() = store.h.isEmpty()

    override fun b(key: a_2, value: Any) = store.b(key, value)

    override fun a(key: a_2) = store.a(key)

}
