package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda made once under its [key] from its [body], as the compiler's singletons are. */
class KeyedLambda(key: Int, body: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, body)
