/*
 * Room entity holding one SIP account's full configuration: credentials, transport and proxy,
 * registration timing, NAT traversal, media encryption, codec and DTMF choices, plus BLF,
 * message-waiting, auto-answer and ringtone settings.
 */
package app.calls2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name is passed positionally as tableName. id has no default, so callers must supply
 * it, and passing 0 lets Room assign a new key on insert because autoGenerate is set. Choices such
 * as transport, natPolicy and mediaEncryption are stored as plain strings.
 */
@Entity("sip_accounts")
data class SipAccountEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val displayName: String,
    val username: String,
    val domain: String,
    val authUserId: String,
    val useAuthId: Boolean,
    val password: String,
    val ha1: String,
    val transport: String,
    val proxyHost: String,
    val proxyPort: Int,
    val outboundProxyEnabled: Boolean,
    val registerEnabled: Boolean,
    val makeCallWithoutReg: Boolean,
    val expiresSec: Int,
    val natKeepAliveSec: Int,
    val avpfRrInterval: Int,
    val natPolicy: String,
    val stunServer: String,
    val turnServer: String,
    val turnUsername: String,
    val turnPassword: String,
    val mediaEncryption: String,
    val mediaEncryptionMandatory: Boolean,
    val verifyTlsCertificate: Boolean,
    val transportFallbackEnabled: Boolean,
    val avpfEnabled: Boolean,
    val dtmfMode: String,
    val audioCodecPriority: String,
    val videoEnabled: Boolean,
    val autoAnswerEnabled: Boolean,
    val autoAnswerDelaySec: Int,
    val blfEnabled: Boolean,
    val blfNumbers: String,
    val mwiEnabled: Boolean,
    val mwiMailbox: String,
    val ringtoneUri: String,
    val pushNotificationEnabled: Boolean,
    val useSystemTelecom: Boolean,
    val enabled: Boolean,
    val sortOrder: Int,
    val remoteKey: String,
    val deviceTransport: String,
)
