/*
 * Provides HMAC-SHA256 over UTF-8 text and byte-wise percent-encoding.
 */
package app.s3.client

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object UrlEncoder {
    /**
     * Returns the HMAC-SHA256 of the UTF-8 bytes of data under key.
     */
    fun sign(
        key: ByteString,
        data: String
    ): ByteString {
        return data.encodeUtf8().hmacSha256(key)
    }

    /**
     * Encodes each UTF-8 byte outside the unreserved set as % plus two upper-case hex digits. A
     * space becomes %20, and é becomes %C3%A9.
     */
    fun percentEncode(value: String): String {
        val out = StringBuilder(value.length * 3)
        for (byte in value.toByteArray(Charsets.UTF_8)) {
            val unsigned = byte.toInt() and 0xFF
            if (unsigned in UNRESERVED_CHARS) {
                out.append(unsigned.toChar())
            } else {
                out.append('%')
                out.append("%02X".format(unsigned))
            }
        }
        return out.toString()
    }

    private val UNRESERVED_CHARS = buildSet {
        addAll('A'.code..'Z'.code)
        addAll('a'.code..'z'.code)
        addAll('0'.code..'9'.code)
        add('-'.code)
        add('.'.code)
        add('_'.code)
        add('~'.code)
    }
}
