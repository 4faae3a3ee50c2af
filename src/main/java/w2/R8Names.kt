/*
 * Aliases androidx.navigation types and exposes the private state of NavOptionsBuilder,
 * NavOptions.Builder and NavOptions through reflection. Every reflective access goes through field
 * or setField, which look the name up on the receiver's runtime class.
 */
@file:Suppress("ClassName", "unused")

package w2

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/* R8 names of package w2: androidx.navigation. */

typealias z = NavController
typealias j = NavBackStackEntry
typealias u_2 = NavDestination
typealias x_2 = NavGraphBuilder
typealias C_2 = NavOptions
typealias D_2 = NavOptionsBuilder
typealias K_2 = NavType<*>

/* The private state of NavOptionsBuilder and NavOptions.Builder, as the options build reads and sets it. */
val NavOptionsBuilder.a: NavOptions.Builder get() = field("builder")
/**
 * These four read public getters directly; only builder and saveState need reflection.
 */
val NavOptionsBuilder.b: Boolean get() = launchSingleTop
val NavOptionsBuilder.c: Boolean get() = restoreState
val NavOptionsBuilder.d: Int get() = popUpToId
val NavOptionsBuilder.e: String? get() = popUpToRoute
val NavOptionsBuilder.f: Boolean get() = field("saveState")
/**
 * The setters write the builder's private fields by reflection; a value of the wrong type makes
 * Field.set throw IllegalArgumentException.
 */
var NavOptions.Builder.a: Int get() = field("popUpToId"); set(v) = setField("popUpToId", v)
var NavOptions.Builder.b: String? get() = field("popUpToRoute"); set(v) = setField("popUpToRoute", v)
var NavOptions.Builder.c: Boolean get() = field("popUpToInclusive"); set(v) = setField("popUpToInclusive", v)
var NavOptions.Builder.d: Boolean get() = field("popUpToSaveState"); set(v) = setField("popUpToSaveState", v)
val NavOptions.Builder.e: Int get() = field("enterAnim")
val NavOptions.Builder.f: Int get() = field("exitAnim")
val NavOptions.Builder.g: Int get() = field("popEnterAnim")
val NavOptions.Builder.h: Int get() = field("popExitAnim")
/**
 * Reads through the public getter but writes the private field, which changes an already built
 * NavOptions.
 */
var NavOptions.j: String? get() = popUpToRoute; set(v) = setField("popUpToRoute", v)

/**
 * The cast to T is unchecked, so a wrong type surfaces as ClassCastException where the caller uses
 * the result; an unknown name throws NoSuchFieldException.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(this) as T }

private fun Any.setField(name: String, value: Any?) = javaClass.getDeclaredField(name).let { it.isAccessible = true; it.set(this, value) }
