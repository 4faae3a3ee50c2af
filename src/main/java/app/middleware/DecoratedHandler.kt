/*
 * Wraps a handler so each request passes through the middleware, which receives that handler as
 * next.
 */
package app.middleware

import app.handler.Handler

data class DecoratedHandler(
    val handler: Handler,
    val with: Middleware,
) : Handler {
    override suspend fun handle(request: Any?): Any? = with.handle(request, handler)
}
