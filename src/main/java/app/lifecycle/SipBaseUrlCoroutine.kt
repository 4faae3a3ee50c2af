package app.lifecycle

import app.dialer.ui.sipServerUrl

suspend fun sipBaseUrlCoroutine(): String {
    return runCatching {
        val resolved = SipCore.getRepo().SipSignature()
        sipServerUrl(resolved, SipCore.getRepo().getUserDisplayName())
    }
        .getOrElse { "https://api.voip-service.example/sip" }
        .trim()
        .trimEnd('/')
        .removeSuffix("/sip")
}
