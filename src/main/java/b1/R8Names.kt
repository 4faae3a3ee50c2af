/*
 * Wraps Compose semantics APIs under short names. It has aliases for the property receiver and the
 * configuration, setters for keys, contentDescription and role, holders for four property keys,
 * and read-write accessors for a configuration's clearing and merging flags. The properties passed
 * to m_2.b arrive untyped and are cast to a receiver lambda before Modifier.semantics applies
 * them.
 */
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package b1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesAndroid
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/* R8 names of package b1: androidx.compose.ui.semantics. */

/** The receiver of semantics properties. */
typealias k_2 = SemanticsPropertyReceiver

/** A semantics configuration. */
typealias k = SemanticsConfiguration

/** `set(key, value)`. */
fun <T> SemanticsPropertyReceiver.m(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** A property key's delegate setter: `receiver.<property> = value`. */
fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)

/** `Modifier.semantics(mergeDescendants, properties)`. */
object m_2 {
    // The cast to a receiver function is unchecked in its parameter types, so a lambda of another
    // shape fails only when Compose invokes it.
    @JvmStatic
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}

/** SemanticsProperties keys. */
object r_2 {
    /**
     * JvmField exposes each key as a plain static field instead of through a getter.
     */
    @JvmField
    val b = SemanticsProperties.StateDescription

    @JvmField
    val h = SemanticsProperties.Heading

    @JvmField
    val A = SemanticsProperties.Selected
}

/** SemanticsPropertiesAndroid keys. */
object s_2 {
    @JvmField
    val a = SemanticsPropertiesAndroid.TestTagsAsResourceId
}

/** Semantics property setters (SemanticsPropertiesKt). */
object t_2 {
    /** `contentDescription = value`. */
    @JvmStatic
    fun d(receiver: SemanticsPropertyReceiver, value: String) {
        // contentDescription is list-valued in Compose, so this setter stores value as a
        // one-element list.
        receiver.contentDescription = value
    }

    /** `role = Role(value)`: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, value: Int) {
        // Any value outside 1 to 6, including 0 and negatives, falls to Role.Button. For example,
        // e(r, 7) sets Button.
        receiver.role = when (value) {
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> Role.Button
        }
    }
}

/** SemanticsConfiguration.isClearingSemantics */
var SemanticsConfiguration.x: Boolean
    get() = isClearingSemantics
    set(value) { isClearingSemantics = value }

/** SemanticsConfiguration.isMergingSemanticsOfDescendants */
var SemanticsConfiguration.w: Boolean
    get() = isMergingSemanticsOfDescendants
    set(value) { isMergingSemanticsOfDescendants = value }
