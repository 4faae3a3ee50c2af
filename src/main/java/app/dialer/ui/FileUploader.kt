package app.dialer.ui

import app.s3.client.AuthException
import app.s3.client.AwsCredentials
import app.s3.client.HttpClient
import app.s3.client.UrlEncoder
import app.s3.client.ValueMapper
import java.io.IOException
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8

/**
 * The storage reader auth.AuthRepository.currentState() gives (app.crm.UserLookupSuspend's): [upload], named so by its
 * caller, reads one object. The code names no storage host: the object is read from the S3 endpoint of [region],
 * path-style, signed (SigV4) with the storage session's keys [credentials] gives, through the signing pieces of
 * app.s3.client (UrlEncoder.sign and percentEncode, ValueMapper's header lines).
 */
class FileUploader(private val region: String, private val credentials: suspend () -> AwsCredentials?) {
    /** The text of object [key] in [bucket]; no session keys or an answer other than 2xx throws. */
    suspend fun upload(bucket: String, key: String): String? {
        val keys = credentials() ?: throw AuthException("no_credentials", "No storage session")
        val path = "/$bucket/" + key.split('/').joinToString("/") { UrlEncoder.percentEncode(it) }
        val url = "https://s3.$region.amazonaws.com$path".toHttpUrl()
        val date = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        val scope = "${date.take(8)}/$region/s3/aws4_request"
        val payloadHash = "".encodeUtf8().sha256().hex()
        val headers = sortedMapOf(
            "host" to url.host, "x-amz-content-sha256" to payloadHash, "x-amz-date" to date,
            "x-amz-security-token" to keys.sessionToken,
        )
        val signedHeaders = headers.keys.joinToString(";")
        val canonical = listOf(
            "GET", path, "", headers.toList().joinToString("") { ValueMapper.HEADER_LINE(it) as String }, signedHeaders,
            payloadHash,
        ).joinToString("\n")
        var signingKey = "AWS4${keys.secretKey}".encodeUtf8()
        for (part in scope.split('/')) signingKey = UrlEncoder.sign(signingKey, part)
        val signature = UrlEncoder.sign(signingKey, "AWS4-HMAC-SHA256\n$date\n$scope\n${canonical.encodeUtf8().sha256().hex()}")
        val request = Request.Builder().url(url)
            .apply { headers.forEach { (name, value) -> if (name != "host") header(name, value) } }
            .header("Authorization", "AWS4-HMAC-SHA256 Credential=${keys.accessKeyId}/$scope, SignedHeaders=$signedHeaders, Signature=${signature.hex()}")
            .build()
        return withContext(Dispatchers.IO) {
            HttpClient.shared().newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                response.body?.string()
            }
        }
    }
}
