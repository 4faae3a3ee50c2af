package app.handler

/** Handles a request and gives back its response. */
interface Handler {
    suspend fun handle(request: Any?): Any?
}
