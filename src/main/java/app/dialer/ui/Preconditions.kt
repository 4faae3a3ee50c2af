package app.dialer.ui

object Preconditions {
    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}

object HexCodec {
    /** Bytes of a hex string of even length (the standard library's hexToByteArray); anything else is an IllegalArgumentException. */
    @JvmStatic
    fun decode(hex: String): ByteArray = hex.hexToByteArray()
}
