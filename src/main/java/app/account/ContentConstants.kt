package app.account

import okhttp3.MediaType.Companion.toMediaType
import java.security.SecureRandom
import java.util.regex.Pattern

object ContentConstants {
    val TEXT = "text/plain; charset=utf-8".toMediaType()

    // Crockford base32 (no I/L/O/U): two 4-char groups, then up to two ".L"/".S" parts of 5 chars
    val APPROOVAL = Pattern.compile("^[0-9A-HJKMNP-TV-Z]{4}-[0-9A-HJKMNP-TV-Z]{4}(\\.[LS][0-9A-HJKMNP-TV-Z]{5}){0,2}$")
    /**
     * One shared SecureRandom instance; it is thread-safe, so callers can reuse it.
     */
    val RANDOM = SecureRandom()
}
