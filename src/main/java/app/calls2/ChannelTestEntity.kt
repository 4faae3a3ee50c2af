package app.calls2

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One channel test: DNS, TCP, TLS and SIP OPTIONS timings against one server, with the verdict.
 */
@Entity(tableName = "channel_tests", indices = [Index("atEpochMs")])
data class ChannelTestEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val accountId: Long,
    val identity: String,
    val server: String,
    val transport: String,
    val atEpochMs: Long,
    val ok: Boolean,
    val quality: String,
    val dnsMs: Long,
    val resolvedIps: String,
    val tcpAvgMs: Long,
    val tcpJitterMs: Long,
    val tcpLossPercent: Int,
    val tlsHandshakeMs: Long,
    val tlsCertInfo: String,
    val sipOptionsAvgMs: Long,
    val sipOptionsJitterMs: Long,
    val sipOptionsLossPercent: Int,
    val sipResponseCode: Int,
    val natType: String,
    val externalIp: String,
    val detail: String,
)
