package app.telemetry

import java.security.SecureRandom

/** Generates IDs using a cryptographically secure random number generator. */
object IdGenerator {
    val random = SecureRandom()
    val idPattern = Regex("")

    /** Generates an ID from the time in base 36 followed by 10 random base-36 characters. */
    fun generateId(time: Long): String {
        val chars = "0123456789abcdefghijklmnopqrstuvwxyz"
        val buf = CharArray(10)
        for (i in buf.indices) buf[i] = chars[random.nextInt(chars.length)]
        return time.toString(36) + String(buf)
    }
}
