package app.text

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/** smithy-kotlin's form-url encoding, as FormUrlSerializer's `encode` calls it. */
object TextFormat {
    /** `PercentEncoding.FormUrl.encode(s)`. */
    fun format(s: String): String = PercentEncoding.FormUrl.encode(s)
}
