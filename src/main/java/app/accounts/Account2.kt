package app.accounts

import app.calls.SipTransport

/**
 * One SIP account as the engine applies it: identity, credentials, server and transport,
 * registration, NAT, MWI and BLF settings.
 */
data class Account2(
    val id: Long = 0L,
    val displayName: String = "",
    val username: String = "",
    val domain: String = "",
    val authId: String = "",
    val useAuthId: Boolean = false,
    val password: String = "",
    val ha1: String = "",
    val transport: SipTransport = SipTransport.TLS,
    val proxy: String = "",
    val port: Int = 0,
    val outboundProxy: Boolean = true,
    val transportFallback: Boolean = true,
    val registerEnabled: Boolean = true,
    val expires: Int = 3600,
    val avpfEnabled: Boolean = true,
    val avpfInterval: Int = 5,
    val natMode: NatMode = NatMode.ICE,
    val stunServer: String = "",
    val turnServer: String = "",
    val turnUsername: String = "",
    val turnPassword: String = "",
    val mwiEnabled: Boolean = false,
    val mwiAddress: String = "",
    val blfEnabled: Boolean = false,
    val blfExtensions: List<String> = emptyList(),
    val videoEnabled: Boolean = false,
    val autoAnswerEnabled: Boolean = false,
    val autoAnswerDelaySec: Int = 0,
    val enabled: Boolean = true,
    val encryption: EncryptionMode = EncryptionMode.SRTP,
    val encryptionMandatory: Boolean = false,
    val verifyCertificates: Boolean = true,
    val presenceEnabled: Boolean = false,
    val presenceList: List<String> = emptyList(),
) {
    /** Username and domain are both non-blank. */
    fun isComplete(): Boolean = username.isNotBlank() && domain.isNotBlank()

    /** `sip:username@domain`. */
    val identityUri: String get() = "sip:$username@$domain"
}
