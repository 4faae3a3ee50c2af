package app.lifecycle

import app.dialer.ui.sipServerUrl

/** Resolves the SIP server URL, falling back to the default endpoint on failure. */
suspend fun sipUrlCoroutine(): String? = runCatching {
    // Unlike sipBaseUrlCoroutine, the URL is returned without trimming or suffix removal.
    val auth = SipCore.getRepo().SipSignature()
    sipServerUrl(auth, SipCore.getRepo().getUserDisplayName())
}.getOrElse { "https://api.voip-service.example/sip" }
