package app.ui.compose

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** The receiver of a `semantics { }` block, under the name the compiled callers use. */
typealias SemanticsScope = SemanticsPropertyReceiver

/** Semantics setters as compiled callers name them: `d` sets the content description. */
object SemanticsProps {
    @JvmStatic
    fun d(scope: SemanticsPropertyReceiver, value: String) {
        scope.contentDescription = value
    }
}

/** Semantics keys as compiled callers name them: `b` is the state description. */
object SemanticsKeys {
    @JvmField
    val b: SemanticsPropertyKey<String> = SemanticsProperties.StateDescription
}

/** `SemanticsPropertyKey.setValue`, as compiled callers name it. */
fun <T> SemanticsPropertyKey<T>.a(scope: SemanticsPropertyReceiver, value: T) = scope.set(this, value)
