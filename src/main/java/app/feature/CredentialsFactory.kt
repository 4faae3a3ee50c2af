package app.feature

import app.dialer.ui.y7_2

/**
 * Builds credentials from the given keys. The provider name and account id are stored as
 * attributes only when at least one of them is set; otherwise the attributes stay empty.
 */
fun createCredentials(
    accessKeyId: String,
    secretAccessKey: String,
    sessionToken: String? = null,
    expiration: m5.d_2? = null,
    providerName: String? = null,
    accountId: String? = null,
): n4.f_2 {
    // With neither value set, the shared y4.g_2.h is reused and no mutable map is built.
    val attributes: y4.b_2 = if (providerName == null && accountId == null) {
        y4.g_2.h
    } else {
        val mutable = y7_2.d()
        // Reached when at least one value is set; the other may still be null.
        y7_2.h(mutable, O4.b_2.a, providerName)
        y7_2.h(mutable, B3.a_2.b, accountId)
        mutable
    }
    return n4.d_2.a(accessKeyId, secretAccessKey, sessionToken, expiration, null, attributes, 16)
}
