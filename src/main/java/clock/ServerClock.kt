package clock

/** Difference between the server's clock and this device's, in milliseconds (server minus local). */
object ServerClock {
    @Volatile
    var offsetMs: Long = 0L

    /** Takes the offset from a response's Date header, read at [localMs]. */
    fun update(serverMs: Long, localMs: Long = System.currentTimeMillis()) {
        offsetMs = serverMs - localMs
    }
}
