package app.sip

/**
 * 一个 SIP 账号的全部可配置信息（身份 / 鉴权 / 传输 / NAT / 媒体 / 应用）。
 *
 * SIP 地址由 [username] + [domain] 组成 [sipUri]。
 */
data class SipAccount(
    // ── 身份 ──
    val id: Long = 0L,
    val displayName: String = "",
    val username: String = "",
    val domain: String = "",
    // ── 鉴权 ──
    val authUserId: String = "",
    val useAuthId: Boolean = false,
    val password: String = "",
    val ha1: String = "",
    // ── 传输 ──
    val transport: SigV4Signer = SigV4Signer.TLS,         // 默认 TLS
    val proxyHost: String = "",
    val proxyPort: Int = 0,
    val outboundProxyEnabled: Boolean = true,
    // ── 高级 ──
    val registerEnabled: Boolean = true,
    /** 无注册也可外呼。 */
    val makeCallWithoutReg: Boolean = false,
    val expiresSec: Int = 3600,
    val natKeepAliveSec: Int = 30,
    val avpfRrInterval: Int = 5,
    // ── NAT ──
    val natPolicy: NatPolicy = NatPolicy.ICE,
    val stunServer: String = "",
    val turnServer: String = "",              // 单独 TURN 字段，不混入 STUN
    val turnUsername: String = "",
    val turnPassword: String = "",
    // ── 媒体 ──
    val mediaEncryption: EmitListContinuation = EmitListContinuation.SRTP,
    val mediaEncryptionMandatory: Boolean = false,
    val verifyTlsCertificate: Boolean = true,
    val transportFallbackEnabled: Boolean = true,
    val avpfEnabled: Boolean = true,
    val dtmfMode: TargetResolver = TargetResolver.RFC2833,
    /** 音频编解码器优先级（靠前者优先）。 */
    val audioCodecPriority: List<String> = listOf("opus", "PCMU", "PCMA", "G722"),
    val videoEnabled: Boolean = false,
    // ── 应用相关 ──
    val autoAnswerEnabled: Boolean = false,   // 自动接听（默认关闭）
    val autoAnswerDelaySec: Int = 0,          // 自动接听延迟（秒）
    val blfEnabled: Boolean = false,
    val blfNumbers: List<String> = emptyList(),
    val mwiEnabled: Boolean = false,
    val mwiMailbox: String = "",
    val ringtoneUri: String? = null,          // 单独铃声 URI；null = 使用默认铃声
    val pushNotificationEnabled: Boolean = false,
    val useSystemTelecom: Boolean = true,
    val enabled: Boolean = true,              // 默认开启
    // ── 排序 ──
    val sortOrder: Int = 0,
    val remoteKey: String = "",
    val deviceTransport: String = "",
) {
    /** `sip:username@domain`。 */
    fun sipUri(): String = "sip:" + username + "@" + domain

    /** 用户名与域名均非空白。 */
    fun isConfigured(): Boolean = !username.isBlank() && !domain.isBlank()

    /** 去掉各文本字段首尾空白；空的 BLF 号码丢弃，空白的铃声 URI 置 null。 */
    fun trimmed(): SipAccount = copy(
        displayName = displayName.trim(),
        username = username.trim(),
        domain = domain.trim(),
        authUserId = authUserId.trim(),
        password = password.trim(),
        ha1 = ha1.trim(),
        proxyHost = proxyHost.trim(),
        stunServer = stunServer.trim(),
        turnServer = turnServer.trim(),
        turnUsername = turnUsername.trim(),
        turnPassword = turnPassword.trim(),
        mwiMailbox = mwiMailbox.trim(),
        blfNumbers = blfNumbers.map { it.trim() }.filter { it.isNotEmpty() },
        ringtoneUri = ringtoneUri?.trim()?.takeIf { !it.isBlank() },
        remoteKey = remoteKey.trim(),
    )
}
