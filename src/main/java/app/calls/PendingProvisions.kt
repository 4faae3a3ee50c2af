package app.calls

/**
 * Entries waiting for a call from an address, kept under [lock] and keyed by [key] of the address.
 */
object PendingProvisions {
    val lock = Any()

    val pending = HashMap<String, Any?>()

    /** The map key of [address]: the address without its sip: or sips: scheme. */
    fun key(address: String): String = address.removePrefix("sip:").removePrefix("sips:")
}
