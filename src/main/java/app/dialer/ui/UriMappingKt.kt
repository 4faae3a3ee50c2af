/*
 * Turns a navigation options block into an options object, and converts SIP accounts to and from
 * extra-account records. Extra accounts are keyed as "extra:" plus their id, and extractExtraKey
 * reads that id back out of a remote key.
 */
package app.dialer.ui

import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import app.account.ExtraAccount
import app.account.ExtraAccountDraft
import app.dialer.sip.SipAccount
import app.dialer.sip.SipTransport
import app.sip.*
import w2.*

/** Applies [block] to a fresh options builder and builds the resulting options. */
fun buildOptions(block: NavOptionsBuilder.() -> Unit): NavOptions {
    val builder = NavOptionsBuilder()
    // The block runs on a fresh builder, so nothing set by an earlier call carries over, and the
    // values read below reflect what the block set.
    builder.block()
    val firstFlag = builder.launchSingleTop
    val optionsBuilder = builder.a
    val secondFlag = builder.restoreState
    val targetName = builder.popUpToRoute
    // A target name takes precedence over builder.popUpToId, and the numeric id is then set to -1.
    if (targetName != null) {
        optionsBuilder.b = targetName
        optionsBuilder.a = -1
        optionsBuilder.c = false
        optionsBuilder.d = builder.f
    } else {
        optionsBuilder.a = builder.popUpToId
        optionsBuilder.b = null
        optionsBuilder.c = false
        optionsBuilder.d = builder.f
    }
    val resolvedName = optionsBuilder.b
    // The name is non-null only when popUpToRoute was set; in that case the hash of the created
    // route replaces the -1 id.
    return if (resolvedName != null) {
        // The id is derived from the name when one is set
        w2.C_2(
            firstFlag,
            secondFlag,
            NavDestination.createRoute(resolvedName).hashCode(),
            optionsBuilder.c,
            optionsBuilder.d,
            optionsBuilder.e,
            optionsBuilder.f,
            optionsBuilder.g,
            optionsBuilder.h,
        ).also { it.j = resolvedName }
    } else {
        w2.C_2(
            firstFlag,
            secondFlag,
            optionsBuilder.a,
            optionsBuilder.c,
            optionsBuilder.d,
            optionsBuilder.e,
            optionsBuilder.f,
            optionsBuilder.g,
            optionsBuilder.h,
        )
    }
}

internal fun extractExtraKey(remoteKey: String): String? {
    if (!remoteKey.startsWith("extra:")) return null

    // Takes what lies between the prefix and the last colon, or the whole remainder when it has no
    // colon: "extra:7:x" gives "7", "extra:7" gives "7", and "extra:" gives null.
    return remoteKey.substringAfter("extra:").substringBeforeLast(':').takeUnless { it.isBlank() }
}

internal fun SipAccount.toUriModel(): ExtraAccountDraft {
    // A blank display name falls back to username@host.
    val displayName = displayName.takeUnless { it.isBlank() } ?: "$username@$host"

    // A non-positive port is replaced by the transport's default.
    val port = port.takeIf { it > 0 } ?: transport.defaultPort
    val transportName = transport.name.lowercase()
    val authUsername = authUsername.takeIf { hasAuthUsername && it.isNotBlank() }
    val outbound = outboundProxy.takeUnless { it.isBlank() }

    return ExtraAccountDraft(
        displayName,
        host,
        port,
        transportName,
        username,
        authUsername,
        password,
        outbound,
        enabled,
    )
}

/**
 * Converts this extra account into a [SipAccount] whose remote key is `extra:` followed by the account id.
 * A port given in the outbound proxy takes the place of the account port.
 */
internal fun ExtraAccount.toAccount(): SipAccount {
    val oneHopOutbound = outboundProxy?.takeUnless { it.isBlank() }
    // Splits the host from the port at the first colon: "proxy:5070" gives host "proxy" and port
    // 5070, while no colon or a non-numeric port gives a null port.
    val outboundHost = oneHopOutbound?.substringBefore(':').orEmpty()
    val outboundPort = oneHopOutbound?.substringAfter(':', "")?.toIntOrNull()

    // A null auth username becomes empty, and hasAuthUsername records whether it was non-blank.
    val secret = authUsername.orEmpty()
    val accountFamily = !authUsername.isNullOrBlank()
    // Matched case-insensitively; any unrecognized transport becomes UDP.
    val family = when (transport.lowercase()) {
        "udp" -> SipTransport.UDP
        "tcp" -> SipTransport.TCP
        "tls" -> SipTransport.TLS
        else -> SipTransport.UDP
    }
    val targetPort = outboundPort ?: port
    val cacheKey = "extra:$id"

    return SipAccount(
        displayName = label,
        username = username,
        host = host,
        authUsername = secret,
        hasAuthUsername = accountFamily,
        password = password,
        transport = family,
        outboundProxy = outboundHost,
        port = targetPort,
        priority = 0,
        enabled = enabled,
        remoteKey = cacheKey,
    )
}
