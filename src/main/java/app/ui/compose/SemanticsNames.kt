package app.ui.compose

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.textSelectionRange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/** The receiver of a `semantics { }` block, under the name the compiled callers use. */
typealias SemanticsScope = SemanticsPropertyReceiver

/** Semantics setters as compiled callers name them: `d` sets the content description. */
object SemanticsProps {
    @JvmStatic
    fun d(scope: SemanticsPropertyReceiver, value: String) {
        scope.contentDescription = value
    }

    /** `text = AnnotatedString(value)`. */
    @JvmStatic
    fun setText(scope: SemanticsPropertyReceiver, value: String) = setTextValue(scope, AnnotatedString(value))

    /** `text = value`. */
    @JvmStatic
    fun setTextValue(scope: SemanticsPropertyReceiver, value: AnnotatedString) {
        scope.text = value
    }

    /** `textSelectionRange = TextRange(index)`. */
    @JvmStatic
    fun setSelection(scope: SemanticsPropertyReceiver, index: Int) {
        scope.textSelectionRange = TextRange(index)
    }

    /** `role = Role(value)`, numbered as b1.t_2.e numbers them. */
    @JvmStatic
    fun setRole(scope: SemanticsPropertyReceiver, value: Int) = b1.t_2.e(scope, value)
}

/** A semantics property set from a String: `key.set(scope, text)`. */
class TextKey(private val setter: (SemanticsPropertyReceiver, String) -> Unit) {
    fun set(scope: SemanticsPropertyReceiver, value: String) = setter(scope, value)
}

/** Semantics keys as compiled callers name them: `b` is the state description. */
object SemanticsKeys {
    @JvmField
    val b: SemanticsPropertyKey<String> = SemanticsProperties.StateDescription

    @JvmField
    val editableText = TextKey { scope, value -> scope.editableText = AnnotatedString(value) }

    @JvmField
    val contentDescription = TextKey(SemanticsProps::d)

    @JvmField
    val testTag: SemanticsPropertyKey<String> = SemanticsProperties.TestTag

    @JvmField
    val text = SemanticsProperties.Text
}

/** `SemanticsPropertyKey.setValue`, as compiled callers name it. */
fun <T> SemanticsPropertyKey<T>.a(scope: SemanticsPropertyReceiver, value: T) = scope.set(this, value)
