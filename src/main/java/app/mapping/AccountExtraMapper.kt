/*
 * Reads a stored SIP account row into the SipAccount model in one call, copying most fields as
 * they are. Three kinds of field are converted: comma-joined text back into lists, enum names back
 * into constants, and an empty ringtone back into null.
 */
package app.mapping

import app.calls2.SipAccountEntity
import app.sip.EmitListContinuation
import app.sip.NatPolicy
import app.sip.SigV4Signer
import app.sip.SipAccount
import app.sip.TargetResolver

/**
 * Turns a stored account row into the account model. Lists are stored comma-joined, enums by name
 * (an unknown name reads back as the model's default) and a null ringtone as an empty string.
 */
object AccountExtraMapper {
    /**
     * Each argument is named, so a field added on either side has to be added here by name.
     * Unknown enum names fall back to TLS, ICE, SRTP and RFC2833.
     */
    fun map(e: SipAccountEntity): SipAccount = SipAccount(
        id = e.id, displayName = e.displayName, username = e.username, domain = e.domain,
        authUserId = e.authUserId, useAuthId = e.useAuthId, password = e.password, ha1 = e.ha1,
        transport = enumOr(e.transport, SigV4Signer.TLS), proxyHost = e.proxyHost, proxyPort = e.proxyPort,
        outboundProxyEnabled = e.outboundProxyEnabled, registerEnabled = e.registerEnabled,
        makeCallWithoutReg = e.makeCallWithoutReg, expiresSec = e.expiresSec, natKeepAliveSec = e.natKeepAliveSec,
        avpfRrInterval = e.avpfRrInterval, natPolicy = enumOr(e.natPolicy, NatPolicy.ICE), stunServer = e.stunServer,
        turnServer = e.turnServer, turnUsername = e.turnUsername, turnPassword = e.turnPassword,
        mediaEncryption = enumOr(e.mediaEncryption, EmitListContinuation.SRTP),
        mediaEncryptionMandatory = e.mediaEncryptionMandatory, verifyTlsCertificate = e.verifyTlsCertificate,
        transportFallbackEnabled = e.transportFallbackEnabled, avpfEnabled = e.avpfEnabled,
        dtmfMode = enumOr(e.dtmfMode, TargetResolver.RFC2833), audioCodecPriority = split(e.audioCodecPriority),
        videoEnabled = e.videoEnabled, autoAnswerEnabled = e.autoAnswerEnabled, autoAnswerDelaySec = e.autoAnswerDelaySec,
        blfEnabled = e.blfEnabled, blfNumbers = split(e.blfNumbers), mwiEnabled = e.mwiEnabled, mwiMailbox = e.mwiMailbox,
        ringtoneUri = e.ringtoneUri.ifEmpty { null }, pushNotificationEnabled = e.pushNotificationEnabled,
        useSystemTelecom = e.useSystemTelecom, enabled = e.enabled, sortOrder = e.sortOrder, remoteKey = e.remoteKey,
        deviceTransport = e.deviceTransport,
    )

    /**
     * An empty string gives an empty list rather than a list holding one empty entry; parts are
     * not trimmed, so "a, b" gives "a" and " b".
     */
    private fun split(joined: String): List<String> = if (joined.isEmpty()) emptyList() else joined.split(",")

    /**
     * Matches the constant name exactly and with case, so "tls" does not match TLS and the default
     * is returned.
     */
    private inline fun <reified E : Enum<E>> enumOr(name: String, default: E): E =
        enumValues<E>().firstOrNull { it.name == name } ?: default
}
