package auth

/** A signed-in session as the auth callbacks see it: sign-out clears its [store]. */
interface AuthSession {
    val store: Store

    /** The session's stored state; [clear] drops it ([key] null: all of it). */
    interface Store {
        fun clear(key: String?)
    }
}
