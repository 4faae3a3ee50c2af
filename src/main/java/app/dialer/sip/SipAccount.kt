package app.dialer.sip

import app.sip.SigV4Signer

/* The cloud mapping's names for the stored account and its transport. */

typealias SipAccount = app.sip.SipAccount
typealias SipTransport = SigV4Signer

/** A stored account from a cloud account's fields. */
fun SipAccount(
    displayName: String, username: String, host: String, authUsername: String, hasAuthUsername: Boolean,
    password: String, transport: SigV4Signer, outboundProxy: String, port: Int, priority: Int, enabled: Boolean,
    remoteKey: String,
): SipAccount = app.sip.SipAccount(
    displayName = displayName, username = username, domain = host, authUserId = authUsername,
    useAuthId = hasAuthUsername, password = password, transport = transport, proxyHost = outboundProxy,
    proxyPort = port, sortOrder = priority, enabled = enabled, remoteKey = remoteKey,
)
