/*
 * Funnels many unrelated callback interfaces through one class, and [kind] records which one an
 * instance serves. Each method casts [target] to the type it needs, so calling a method meant for
 * another kind fails with ClassCastException. The secondary constructors fix the kind, and the
 * kind-only one also creates the target. For kind 11 the target holds a per-thread map: put
 * creates it lazily, k replaces it with a copy, p returns a copy, and clear empties and detaches
 * it.
 */
package dispatch

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.SparseArray

import com.google.android.gms.tasks.Task

import e4.S0_2

import app.dialer.ui.k6_2
import app.dialer.ui.y7_2

import org.slf4j.helpers.a_2

import p0.P0_2

import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import p0.*

/**
 * Shared implementation of several unrelated callbacks: [kind] tells which one an instance
 * stands for and [target] holds the object it works on.
 */
class Dispatcher(
    val kind: Int,
    var target: Any?,
) : b7.j,
    L4.c_2,
    k7.c_2,
    E4.g_2,
    k7.e_2,
    n.k0,
    n.F_2,
    p4.a_2,
    ja.c_2,
    O4.f_2,
    z6.b_2,
    y6.f_2
{
    // Only two scheme ids resolve. Any other id makes error throw IllegalStateException.
    override fun O(schemeId: String): O4.c_2 = when (schemeId) {
        "aws.auth#sigv4" -> (target as u3.f_2).L
        "smithy.api#noAuth" -> E4.d_2.h
        else -> error("auth scheme ${m4.b_2.a(schemeId)} not configured for client")
    }

    override fun a(
        menu: m.i_2,
        item: m.j,
    ) {
        val viewModel = target as m.e_2
        // A null token removes every pending callback on the handler, not just those for this
        // menu.
        viewModel.M.removeCallbacksAndMessages(null)
        val items = viewModel.X
        val index = items.indexOfFirst { (it as m.d_2).b === menu }
        // A menu that is not in X schedules nothing, after the cancel above has already run.
        if (index == -1) return
        val nextItemPosition = index + 1
        // nextItem is null when the menu is the last entry. For example, index 2 of 3 items gives
        // position 3, which is not less than 3.
        val nextItem = if (nextItemPosition < items.size) items[nextItemPosition] as m.d_2 else null

        val task = a3.q_2(
            this,
            nextItem,
            item,
            menu,
            3
        )

        // The task is posted 200 ms ahead in uptime and tagged with menu as its token, so e can
        // cancel it selectively.
        val triggerTimeMillis = SystemClock.uptimeMillis() + 200
        viewModel.M.postAtTime(task, menu, triggerTimeMillis)
    }

    // Groups rows by the id in column 0 into sets of events built from columns 1 and 2. A set is
    // created the first time an id appears, and equal events collapse within a set.
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        y6.h_2.H
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            @Suppress("UNCHECKED_CAST")
            val eventsById = target as MutableMap<Long, MutableSet<y6.g_2>>
            val events = eventsById[id] ?: HashSet<y6.g_2>().also { created ->
                eventsById[id] = created
            }
            events.add(y6.g_2(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun b(value: Int) {
    }

    // Signs with the session token of an S3 Express identity and drops the regular security token header.
    override suspend fun c(signingRequest: E4.i_2) {
        // A null identity or a null session token throws IllegalStateException, and an identity of
        // another type fails the cast.
        val identity = signingRequest.b as? n4.e_2
        val sessionToken = (identity as n4.f_2?)?.c
            ?: throw IllegalStateException("No session token found on identity, required for S3 Express")
        val httpRequest = signingRequest.a
        k6_2.f(httpRequest, "X-Amz-S3session-Token", sessionToken)
        // Delegates to the wrapped signer with the same request and identity, but with attributes
        // from signingRequest.c that have o4.f_2.m set to true.
        val attributes = y7_2.j(signingRequest.c)
        attributes.b(o4.f_2.m, true)
        (target as E4.g_2).c(E4.i_2(httpRequest, signingRequest.b, attributes))
        @Suppress("UNCHECKED_CAST")
        val headers = signingRequest.a.x.h as MutableMap<String, Any?>
        // This runs after the delegate returns, so the header is absent from the final request
        // even if signing added it.
        headers.remove("X-Amz-Security-Token")
    }

    // Does nothing when the current thread has no map. Otherwise it empties the map before
    // detaching it from the thread.
    override fun clear() {
        val threadLocal = target as a_2
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    override fun d(value: Int) {
    }

    // Cancels only callbacks posted with this menu as their token, which are the ones a schedules.
    override fun e(
        menu: m.i_2,
        item: m.j,
    ) {
        (target as m.e_2).M.removeCallbacksAndMessages(menu)
    }

    fun createResultFuture(): P0_2 {
        val instance = j2.i_2.a()
        // When b() is 1, an already-completed result is returned. Otherwise a pending future is
        // made and handed to l1.e_2, which is registered on the instance.
        return if (instance.b() != 1) {
            p0.d_2.O(false, p0.Q_2.L).also { task ->
                instance.h(l1.e_2(task, this))
            }
        } else {
            l1.i_2(true)
        }
    }

    override fun g(
        sink: P4.s_2,
        limit: Long,
        continuation: p4.g_2,
    ): Any? {
        return (target as P4.w_2).read(sink, limit, continuation)
    }

    override fun h(): Any? {
        val store = target as y6.h_2
        // Rows older than now minus the retention are deleted. For example, now 10000 with d 3000
        // deletes timestamps below 7000.
        val cutoff: Long = store.w.a() - store.y.d
        val database: SQLiteDatabase = store.b()
        // The delete count is returned. The transaction is marked successful only if delete did
        // not throw.
        database.beginTransaction()
        return try {
            database.delete(
                "events",
                "timestamp_ms < ?",
                arrayOf(
                    cutoff.toString()
                )
            ).also {
                database.setTransactionSuccessful()
            }
        } finally {
            database.endTransaction()
        }
    }

    fun createTaskFrom(result: Any?): k7.k_2 {
        val list = result as List<*>
        val task = k7.k_2()
        task.i(list)
        return task
    }

    override fun isClosedForRead(): Boolean = (target as P4.w_2).isClosedForRead()

    fun ensureContext(): Any? {
        // Lazily initialises b7.c_2.b, then throws on every call, so this function never returns
        // normally.
        b7.b_2.a
        if (b7.c_2.b == null) {
            b7.c_2.b = B.m_2()
        }
        synchronized(b7.c_2.a) {
        }
        throw IllegalStateException("Must call PhenotypeContext.setContext() first")
    }

    override fun k(map: MutableMap<String, String>) {
        // Stores a copy, so later edits to the caller's map do not change the value held for this
        // thread.
        val copy = HashMap(map)
        (target as a_2).set(copy)
    }

    override fun onComplete(task: Task<*>) {
        // Unsuccessful tasks forward their exception. If none is present, requireNonNull throws
        // NullPointerException.
        if (!task.d()) {
            val exception = task.b()
            Objects.requireNonNull(exception)
            (target as k7.h_2).c(exception)
        }
    }

    override fun onSuccess(result: Void?) {
        (target as k7.f_2).c()
    }

    override fun p(): Map<String, String>? {
        val threadLocal = target as a_2
        @Suppress("UNCHECKED_CAST")
        val map = threadLocal.get() as Map<String, String>?
        return if (map != null) {
            // Returns a copy so callers cannot change the stored map, or null when this thread has
            // set nothing.
            HashMap(map)
        } else {
            null
        }
    }

    override fun put(
        key: String,
        value: String,
    ) {
        val threadLocal = target as a_2
        @Suppress("UNCHECKED_CAST")
        val map = threadLocal.get() as MutableMap<String, String>? ?: HashMap<String, String>().also { created ->
            threadLocal.set(created)
        }
        map.put(key, value)
    }

    override fun r(input: L4.A_2, continuation: L4.a_2): Any? {
        when (kind) {
            1 -> {
                // Kind 1 builds request parameters from the execution context and the target
                // config, and lets the config's provider produce the result.
                val request = input.b as M4.b_2
                val config = target as b4.f_2
                val builder = Z7.e_2(7, false).apply {
                    x = y7_2.b(input.a, u4.o_2.a) as String
                    val context = L4.C_2(
                        input.a,
                        k6_2.g(request),
                        E4.c_2.a
                    )
                    w = S0_2.a(config, context)
                }
                val params = c4.b_2(builder)
                val provider = config.u0
                return provider.v(params, continuation)
            }

            else -> {
                // Every other kind looks up the key in the registry map and falls back to
                // registry.b when the key is missing.
                val key = y7_2.b(input.a, u4.o_2.a) as String
                val registry = (target as o3.f_2).l0
                val value = registry.a.get(key)
                return (value ?: registry.b) as List<*>
            }
        }
    }

    constructor(config: b4.f_2) : this(1, config)

    constructor(config: o3.f_2) : this(12, config)

    constructor(config: u3.f_2) : this(19, config)

    constructor(
        kind: Int,
    ) : this(
        kind = kind,
        target = null
    ) {
        // Kind 7 keeps a null target, kind 11 gets a new a_2, kind 14 gets a SparseArray of
        // initial capacity 10, kind 21 gets the result of x.j.a.n, and any other kind gets a
        // counter starting at 0.
        when (kind) {
            7 -> {
            }

            11 -> {
                ThreadLocal<Any>()
                target = a_2()
            }

            14 -> {
                target = SparseArray<Any>(10)
            }

            21 -> {
                target = x.j.a.n(x.C_2::class.java) as x.C_2
            }

            else -> {
                target = AtomicInteger(0)
            }
        }
    }

    // Both integer arguments are discarded, and the instance always has kind 13.
    constructor(source: q8.c_2, ignoredFirst: Int, ignoredSecond: Int) : this(13, source)

    // Kind 5 wraps the flag in an AtomicBoolean.
    constructor(z: Boolean) : this(5, AtomicBoolean(z))
}
