package app.lifecycle

import app.dialer.ui.sipServerUrl

suspend fun sipBaseUrlCoroutine(): String {
    return runCatching {
        val resolved = SipCore.getRepo().authProvider()
        sipServerUrl(resolved, SipCore.getRepo().apiBaseUrl())
    }
        .getOrElse { "https://api.voip-service.example/sip" }
        .trim()
        .trimEnd('/')
        .removeSuffix("/sip")
}
