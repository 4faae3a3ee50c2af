package app.lifecycle

import app.dialer.ui.sipServerUrl

/** Resolves the SIP server URL, falling back to the default endpoint on failure. */
suspend fun sipUrlCoroutine(): String? = runCatching {
    // Unlike sipBaseUrlCoroutine, the URL is returned without trimming or suffix removal.
    val auth = SipCore.getRepo().authProvider()
    sipServerUrl(auth, SipCore.getRepo().apiBaseUrl())
}.getOrElse { "https://api.voip-service.example/sip" }
