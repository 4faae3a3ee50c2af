/*
 * Holds the arguments of a composable call so that it can be run again later. One of two
 * constructors fills five fields, and invoke dispatches on kind to the matching composable. The
 * second constructor always sets kind to 0 for the syncPendingAccounts call, while the first takes
 * kind from its caller. Every branch passes changeFlags with its lowest bit set.
 */
package account.sync

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.feature.syncPendingAccounts
import kotlin.jvm.internal.Lambda
import n0.G1_2
import n0.x2_2

/** Restart lambda that calls a composable again with the captured arguments; [kind] selects which one. */
class ContentRenderer : Lambda<Unit>, (Composer, Int) -> Unit {
    /**
     * Kind 0 calls syncPendingAccounts, kind 1 calls x2_2.c, and any other value calls G1_2.o.
     */
    @JvmField val kind: Int
    @JvmField val timeout: Long
    @JvmField val callback: Any?
    @JvmField val receiver: Any?
    @JvmField val changeFlags: Int

    /**
     * Callers of this constructor choose kind, and receiver must be a two-argument function
     * because branch 1 and the else branch cast it back to one.
     */
    constructor(
        timeout: Long,
        callback: Any?,
        receiver: (Any?, Any?) -> Any?,
        changeFlags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.timeout = timeout
        this.callback = callback
        this.receiver = receiver
        this.changeFlags = changeFlags
    }

    /**
     * This constructor builds only kind 0, so invoke can cast receiver back to AccountViewModel
     * and callback to a no-argument function.
     */
    constructor(
        callback: () -> Any?,
        timeout: Long,
        receiver: AccountViewModel,
        changeFlags: Int,
    ) : super(2) {
        this.kind = 0
        this.callback = callback
        this.timeout = timeout
        this.receiver = receiver
        this.changeFlags = changeFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // Any kind other than 0 and 1 takes the last branch, which casts callback to TextStyle.
        when (kind) {
            0 -> {
                // The low bit is forced on: changeFlags 6 becomes 7, and 7 stays 7.
                val s = p0.d_2.Z(changeFlags or 1)
                val other = receiver as AccountViewModel
                syncPendingAccounts(callback as () -> Any?, timeout, other, p1, s)
            }
            1 -> {
                val s = p0.d_2.Z(changeFlags or 1)
                // Kind 1 expects callback to hold an enum value, and the first constructor types
                // it as Any?, so the caller must match the value to the kind.
                val style = callback as Enum<*>
                val content = receiver as (Any?, Any?) -> Any?
                x2_2.c(timeout, style, content, p1, s)
            }
            else -> {
                val s = p0.d_2.Z(changeFlags or 1)
                val style = callback as TextStyle
                val content = receiver as (Any?, Any?) -> Any?
                G1_2.o(timeout, style, content, p1, s)
            }
        }
    }
}
