/*
 * Adapts a suspending function to Middleware, passing request and next handler straight through.
 */
package app.middleware

import app.handler.Handler

data class MiddlewareLambda(
    val fn: suspend (Any?, Handler) -> Any?,
) : Middleware {
    override suspend fun handle(request: Any?, next: Handler): Any? = fn(request, next)
}
