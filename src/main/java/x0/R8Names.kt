@file:Suppress("ClassName", "FunctionName", "unused")

package x0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/*
 * R8 names of package x0: the Compose runtime's composable lambdas
 * (androidx.compose.runtime.internal).
 */

/** A composable lambda. */
typealias a_2 = ComposableLambda

/** `composableLambdaInstance(key, tracked, block)`: a composable lambda made outside a composition. */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** `composableLambda(composer, key, tracked = true, block)`: a composable lambda kept in the composition. */
object b_2 {
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)

    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
