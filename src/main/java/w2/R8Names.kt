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
