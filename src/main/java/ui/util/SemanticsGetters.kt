/*
 * Wraps SemanticsConfiguration.getOrNull as an object method that takes the configuration
 * explicitly; it yields null when the key is absent.
 */
package ui.util

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

/** SemanticsConfiguration.getOrNull, as the compiled callers name it. */
object SemanticsGetters {
    fun <T> getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.getOrNull(key)
}
