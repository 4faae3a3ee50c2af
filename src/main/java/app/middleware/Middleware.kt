package app.middleware

import app.handler.Handler

/** A step in front of a [Handler]: it gets the request and the next handler in the chain. */
interface Middleware {
    suspend fun handle(request: Any?, next: Handler): Any?
}
