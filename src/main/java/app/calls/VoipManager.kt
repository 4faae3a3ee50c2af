/*
 * Wraps a Linphone Core for a SIP client. It turns app account records into core accounts with
 * server, NAT, voicemail and auth settings, applies codec, DTMF, keep-alive and port options, and
 * builds BLF friend lists with dialog subscriptions for extensions and contacts. Outgoing calls go
 * through createCall, which turns the dialled text into a SIP URI and picks the calling account;
 * acceptCall answers with a recording file attached. buildCallInfo turns a Call into a
 * CallSnapshot, and updateCurrentCall publishes it through currentCall. The maps
 * identityToAccountId, accountsById, subscriptions and eventKeys tie core objects back to app
 * account ids and subscription keys, so they must be kept in step as accounts and subscriptions
 * are rebuilt.
 */
package app.calls

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.accounts.Account2
import namespace.model.AccountExtra
import app.accounts.NatMode
import app.calls.SipTransport
import app.calls2.CallDirection
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.asStateFlow
import org.linphone.core.AVPFMode
import org.linphone.core.Account
import org.linphone.core.Address
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.Event
import org.linphone.core.Factory
import org.linphone.core.FriendList
import org.linphone.core.MediaEncryption
import org.linphone.core.RegistrationState
import timber.log.Timber

class VoipManager(
    val context: Context,
    val networkMonitor: NetworkMonitor
) {
    /**
     * callEvents overwrites this while it is collected and sets it back to null when that
     * collection closes, so a listener assigned here directly is replaced by any collector.
     */
    var onIncomingCall: ((CallSnapshot) -> Unit)? = null
    var onCallStateChanged: ((CallSnapshot) -> Unit)? = null
    var onCallEnded: ((CallSnapshot) -> Unit)? = null
    var onRegistrationChanged: ((RegistrationEvent) -> Unit)? = null
    var active = false
    /** The accounts applied to a core go with it, so a new core gets them all again. */
    var core: Core? = null
        set(value) {
            // Only null clears the caches; assigning one non-null core over another keeps the old
            // account and subscription entries.
            if (value == null) {
                configured.clear()
                accountsById.clear()
                subscriptionKey = null
            }
            field = value
        }
    var started = false
    var pendingForeground: Boolean? = null

    val factory: Factory = Factory.instance()

    val _coreState = MutableStateFlow(CoreState.STOPPED)

    val mutableAccountsFlow = MutableStateFlow<Map<Long, AccountStatus>>(emptyMap())
    val accountsFlow = mutableAccountsFlow.asStateFlow()

    // Snapshot of the current call
    val _currentCall = MutableStateFlow<CallSnapshot?>(null)
    val currentCall = _currentCall.asStateFlow()

    /**
     * BLF lines keyed by the trimmed extension or URI they were added under; reloadAccounts
     * replaces the whole map and resubscribeBlf reads its keys to subscribe again.
     */
    val _registrationStates = MutableStateFlow<Map<String, BlfLine>>(emptyMap())
    val registrationStates = _registrationStates.asStateFlow()

    val _presenceStates = MutableStateFlow<Map<Long, MessageWaitingState>>(emptyMap())
    val _ownPresenceFlow = MutableStateFlow(PresenceStatus.UNKNOWN)

    var config = GlobalSipSettings(0, true, 30, emptyList(), false, DtmfMode.AUTO)
    /**
     * Username part of each friend address mapped to the key that friend was added under; emptied
     * at the start of reloadAccounts.
     */
    val usernameToIdentity = mutableMapOf<String, String>()
    /**
     * Subscription key to live dialog subscription; eventKeys holds the reverse, and
     * subscribeFriend updates both together so an event can be traced back to its key.
     */
    val subscriptions = mutableMapOf<String, Event>()
    val friendsByAddress = mutableMapOf<String, PresenceStatus>()
    val eventKeys = mutableMapOf<Event, String>()   // event -> canonical key
    var friendEntries: List<AccountExtra> = emptyList()
    var accounts: List<Account2> = emptyList()
    val _selectedAccount = MutableStateFlow<Account2?>(null)
    /**
     * Filled by addSipAccount with the identity URI string; createCall, normalizeAddress,
     * accountIdForAddress and buildCallInfo all look accounts up through it.
     */
    val identityToAccountId = mutableMapOf<String, Long>()   // identity URI -> Account2 id
    val pendingSubscriptions = mutableMapOf<String, String>()
    /**
     * Core account objects by app id, filled by addSipAccount and checked first by createCall
     * before it falls back to scanning the core's account list.
     */
    val accountsById = mutableMapOf<Long, Account>()
    val mainHandler = Handler(Looper.getMainLooper())
    // Per-account transport override (in-memory, session-scoped). Absent = use the configured one.
    val transportOverrides = mutableMapOf<Long, SipTransport>()
    /** Last configured transport per account id; a change drops the account's transport override. */
    val transports = mutableMapOf<Long, SipTransport>()
    /** Accounts added to the core, with the transport each was added over, by account id. */
    val configured = mutableMapOf<Long, AppliedAccount>()
    /** The enabled, complete accounts last applied to the core. */
    var activeAccounts: List<Account2> = emptyList()
    /** Presence lists and contacts the subscriptions were last built from. */
    var subscriptionKey: Pair<List<Triple<Long, String, List<String>>>, List<AccountExtra>>? = null
    val callStartTimes = mutableMapOf<String, Long>()
    val supportedTransports = listOf(SipTransport.TLS, SipTransport.TCP, SipTransport.UDP)

    val networkHelper = ReadObjectBlock()
    val coreStateListener = CoreEventListener(this)

    val tickRunnable = AccountCleanupRunnable(this, 0)

    // Call -> stable call id
    val callIds = WeakHashMap<Call, String>()
    // Call -> received line header, resolved once per call ("" when absent); weak so entries go with the Call
    val remoteLines = WeakHashMap<Call, String>()

    /** The per-call caches under the names the service clears them by. */
    val activeCalls get() = callIds
    /**
     * Returns the received-line cache, not direction data, so clearing it under this name forces
     * the line header to be parsed again.
     */
    val callDirections get() = remoteLines
    val subscribedUris get() = friendsByAddress
    val activeCall get() = currentCall
    val callHud get() = currentCall

    /** Collects the engine's log lines while the core runs. */
    val loggingListener = LogBufferListener()

    /** Set by the BLF keys update; cleared with each new key list. */
    var lastError: String? = null

    /** The engine's ended-call callback ([onCallEnded]) under the name the service wires it by. */
    var onNotifyReceived: ((CallSnapshot) -> Unit)?
        get() = onCallEnded
        set(value) { onCallEnded = value }

    /** Incoming calls ([onIncomingCall]) while collected. */
    val callEvents: Flow<CallSnapshot> = callbackFlow {
        // trySend drops the snapshot instead of suspending when the buffer is full, because the
        // callback runs on the engine's thread.
        onIncomingCall = { trySend(it) }
        awaitClose { onIncomingCall = null }
    }

    /** The network monitor's listener: a reachability change is applied to the core on the main thread. */
    fun onNetworkChanged(reachable: Boolean) = runOnMain(NetworkReachabilityAction(this, reachable, false))

    /** Sends REGISTER again for every account. */
    fun refreshRegistrations() {
        // Does nothing when no core is set.
        core?.refreshRegisters()
    }

    /**
     * Builds account params from the app record, adds the account to the core, records it in
     * identityToAccountId and accountsById, then adds the SIP auth info; it throws if the identity
     * or server URI cannot be parsed.
     */
    private fun addSipAccount(core: Core, account: Account2, transport: SipTransport) {
        val mwiAddress = account.mwiAddress
        val identity = factory.createAddress(account.identityUri)
            ?: error("Bad identity ${account.identityUri}")
        // A blank display name falls back to the username, so the From header always carries a
        // name.
        identity.displayName = if (account.displayName.isBlank()) account.username else account.displayName
        val params = core.createAccountParams()
        params.identityAddress = identity
        // Bare host of the configured proxy: no scheme, parameters or port
        val host = account.proxy.removePrefix("sip:").removePrefix("sips:")
            .substringBefore(';').substringBefore(':').trim()
        val domain = account.domain
        val serverHost = if (host.isBlank()) domain else host
        val port = account.port
        // A port of zero or less uses the transport's default port, so with an empty proxy and
        // port 0 the server is "sip:<domain>:<default port>".
        val serverUri = "sip:$serverHost:${if (port <= 0) transport.defaultPort else port}"
        val server = factory.createAddress(serverUri) ?: error("Bad server $serverUri")
        server.setTransport(toTransportType(transport))
        params.serverAddress = server
        params.transport = toTransportType(transport)
        val outbound = account.outboundProxy
        params.isOutboundProxyEnabled = outbound
        // Reads the routes before the outbound route is set below, so the log line shows the
        // routes the params started with.
        val routes = runCatching {
            params.routesAddresses.joinToString { it.asStringUriOnly() }
        }.getOrDefault("?")
        Timber.d(
            "Account ${account.identityUri}: outboundProxy=${params.isOutboundProxyEnabled} routes=$routes " +
                "server=${params.serverAddress?.asStringUriOnly()} transport=${params.transport}"
        )
        if (outbound) {
            // With outbound proxy on, the server address is also the only route, so every request
            // goes through the configured server.
            runCatching { params.setRoutesAddresses(arrayOf(server)) }
                .onFailure { Timber.w(it, "Failed to set outbound route for ${account.identityUri}") }
        }
        params.isRegisterEnabled = account.registerEnabled
        params.expires = account.expires
        params.avpfMode = if (account.avpfEnabled) AVPFMode.Enabled else AVPFMode.Disabled
        params.avpfRrInterval = account.avpfInterval
        val natPolicy = core.createNatPolicy()
        // Each mode sets its own flags; TURN uses the TURN server as the STUN server when one is
        // given, and modes not listed keep the policy's defaults.
        when (account.natMode) {
            NatMode.NONE -> {
                natPolicy.isStunEnabled = false
                natPolicy.isIceEnabled = false
                natPolicy.isTurnEnabled = false
            }
            NatMode.STUN -> {
                val stun = account.stunServer
                natPolicy.stunServer = stun
                natPolicy.isStunEnabled = !stun.isBlank()
                natPolicy.isIceEnabled = false
            }
            NatMode.ICE -> {
                val stun = account.stunServer
                natPolicy.stunServer = stun
                natPolicy.isStunEnabled = !stun.isBlank()
                natPolicy.isIceEnabled = true
            }
            NatMode.TURN -> {
                val stun = account.stunServer
                val turn = account.turnServer
                natPolicy.stunServer = if (!turn.isBlank()) turn else stun
                natPolicy.isStunEnabled = true
                natPolicy.isIceEnabled = true
                natPolicy.isTurnEnabled = !turn.isBlank()
                val turnUser = account.turnUsername
                // TURN credentials are added to the core only when a TURN username is set; without
                // one the TURN server is contacted with no auth info.
                if (!turnUser.isBlank()) {
                    val turnAuth = factory.createAuthInfo(account.turnUsername, null, account.turnPassword, null, null, null)
                    core.addAuthInfo(turnAuth)
                    natPolicy.stunServerUsername = turnUser
                }
            }
            else -> {}
        }
        params.natPolicy = natPolicy
        params.isPushNotificationAllowed = false
        runCatching {
            // A bare voicemail name such as "voicemail" becomes "sip:voicemail@<domain>"; a value
            // with "sip:" or "@" is used as typed, and an unparsable one leaves the MWI server
            // unset.
            if (account.mwiEnabled && !mwiAddress.isBlank()) {
                val mwi = mwiAddress.trim()
                val mwiUri = factory.createAddress(
                    if (!mwi.startsWith("sip:") && !mwi.contains("@")) "sip:$mwi@$domain" else mwi
                )
                if (mwiUri != null) {
                    params.mwiServerAddress = mwiUri
                }
            }
        }.onFailure { Timber.w(it, "Failed to set MWI server for ${account.identityUri}") }
        // The account is created and added before it is recorded in the maps, so a failure in
        // createAccount leaves no stale entry behind.
        val created = core.createAccount(params)
        core.addAccount(created)
        identityToAccountId[identity.asStringUriOnly()] = account.id
        accountsById[account.id] = created
        val authId = if (account.useAuthId) account.authId.takeUnless { it.isBlank() } else null
        val ha1 = account.ha1
        // A non-blank HA1 replaces the plain password: the auth info then carries only the hash,
        // and the password field is null.
        val password = if (ha1.isBlank()) account.password else null
        val hashedPassword = if (ha1.isBlank()) null else ha1
        val authInfo = factory.createAuthInfo(account.username, authId, password, hashedPassword, null, account.domain)
        core.addAuthInfo(authInfo)
    }

    // Enables the preferred audio codecs first, in the given order; the others follow
    private fun applyCodecs(core: Core, settings: GlobalSipSettings) {
        // Names are lowercased to match payload MIME types case-insensitively; an empty list
        // returns early and leaves every codec as the core has it.
        val preferred = settings.orderedCodecs.map { it.lowercase(Locale.ROOT) }
        if (preferred.isEmpty()) return
        runCatching {
            val all = core.audioPayloadTypes.asList()
            // Preferred names with no matching payload type are skipped, so ["opus", "PCMU"] on a
            // core without opus gives just [PCMU] followed by the rest.
            val ordered = preferred.mapNotNull { name ->
                all.firstOrNull { it.mimeType.lowercase(Locale.ROOT) == name }
            }
            val others = all.filter { it !in ordered }
            val merged = ordered + others
            for (type in ordered) type.enable(true)
            // With usePreferredCodecOnly set, every codec outside the preferred list is disabled
            // instead of being kept as a fallback.
            for (type in others) type.enable(!settings.usePreferredCodecOnly)
            // Writes the merged order back, which sets the order the codecs are offered in.
            core.setAudioPayloadTypes(merged.toTypedArray())
        }.onFailure { Timber.w(it, "Failed to apply audio codecs") }
    }

    private fun applyDtmfMode(core: Core, mode: DtmfMode) {
        when (mode) {
            // AUTO is handled the same as RFC 2833: out-of-band RTP events, no SIP INFO.
            DtmfMode.AUTO, DtmfMode.RFC2833 -> {
                core.setUseRfc2833ForDtmf(true)
                core.setUseInfoForDtmf(false)
            }
            DtmfMode.SIP_INFO -> {
                core.setUseRfc2833ForDtmf(false)
                core.setUseInfoForDtmf(true)
            }
            // Both out-of-band methods are turned off, so tones go in the audio stream.
            DtmfMode.INBAND -> {
                core.setUseRfc2833ForDtmf(false)
                core.setUseInfoForDtmf(false)
            }
            else -> {}
        }
    }

    // Terminates the BLF subscriptions and subscribes every known line again
    fun resubscribeBlf(core: Core) {
        // Works on a copy because terminate may call back into the engine while the map is being
        // walked.
        for (event in subscriptions.values.toList()) {
            runCatching { event.terminate() }
        }
        // Drops the reverse entries of the subscriptions about to be cleared, and keeps keys of
        // events not held in subscriptions.
        eventKeys.entries.removeAll { (event, _) -> subscriptions.containsValue(event) }
        subscriptions.clear()
        for ((key, line) in _registrationStates.value) {
            val account = accounts.firstOrNull { it.id == line.accountId } ?: continue
            // Builds the URI the way addFriend does, so a bare extension "201" on domain D becomes
            // "sip:201@D"; lines whose account is no longer in accounts are skipped.
            val uri = if (!key.startsWith("sip:") && !key.contains("@")) "sip:$key@${account.domain}" else key
            val address = factory.createAddress(uri) ?: continue
            subscribeFriend(core, address, key)
        }
    }

    /**
     * Adds one friend to the list, records its line in lines under the trimmed key with UNKNOWN
     * status, and starts a separate dialog subscription for it.
     */
    private fun addFriend(
        core: Core,
        lines: MutableMap<String, BlfLine>,
        friendList: FriendList,
        account: Account2,
        extension: String,
        name: String
    ) {
        val key = extension.trim()
        // Blank extensions or numbers are ignored, so they add neither a friend nor a line.
        if (key.isBlank()) return
        val uri = if (!key.startsWith("sip:") && !key.contains("@")) "sip:$key@${account.domain}" else key
        val address = factory.createAddress(uri) ?: return
        val friend = core.createFriend()
        runCatching { friend.setAddress(address) }
        // An empty name, as BLF extensions pass, makes the key itself the label.
        val label = if (name.isBlank()) key else name
        friend.name = label
        runCatching { friend.setSubscribesEnabled(true) }
        runCatching { friendList.addFriend(friend) }
        address.username?.let { usernameToIdentity[it] = key }
        // A repeated key overwrites the earlier line, and subscribeFriend ends the earlier
        // subscription for it.
        lines[key] = BlfLine(key, label, PresenceStatus.UNKNOWN, name, account.id)
        subscribeFriend(core, address, key)
    }

    fun acceptCall(dcore: Core, call: Call) {
        // Falls back in steps: if params cannot be created, or accepting with them throws, the
        // call is answered with plain accept and no recording file.
        val callParams = try {
            dcore.createCallParams(call)
        } catch (e: Throwable) {
            null
        }
        if (callParams != null) {
            // Give every call a recording file so it can be transcribed.
            try { callParams.recordFile = newRecordFile() } catch (e: Throwable) { }
            try {
                call.acceptWithParams(callParams)
                return
            } catch (e: Throwable) { }
        }
        call.accept()
    }

    /**
     * Rebuilds all presence state from scratch: removes the core's friend lists, ends every
     * subscription, then creates one list per BLF-enabled account and one per account with
     * contacts, and publishes the new lines at the end.
     */
    fun reloadAccounts(dcore: Core, sipAccounts: List<Account2>, contacts: List<AccountExtra>) {
        friendEntries = contacts
        runCatching {
            dcore.friendsLists.filterNotNull().forEach { list ->
                dcore.removeFriendList(list)
            }
        }
        usernameToIdentity.clear()
        for (sub in subscriptions.values.toList()) {
            runCatching { sub.terminate() }
        }
        subscriptions.clear()
        // subscriptions is empty by now, so this condition holds for every entry and the reverse
        // map is emptied.
        eventKeys.entries.removeAll { (event, _) -> !subscriptions.containsValue(event) }
        friendsByAddress.clear()
        // Insertion order is kept, BLF extensions first and then contacts; a contact with the same
        // key as an extension keeps the extension's position but takes the contact's label.
        val blfMap = LinkedHashMap<String, BlfLine>()

        // One friend list per account with BLF extensions
        for (account in sipAccounts.filter { it.blfEnabled && it.blfExtensions.isNotEmpty() }) {
            val friendList = dcore.createFriendList()
            runCatching { friendList.setSubscriptionsEnabled(true) }
            for (extension in account.blfExtensions) {
                addFriend(dcore, blfMap, friendList, account, extension, "")
            }
            dcore.addFriendList(friendList)
            runCatching { friendList.updateSubscriptions() }
        }

        // One friend list per account that has contacts
        for ((accountId, accountContacts) in contacts.groupBy { it.accountId }) {
            // Contacts whose account id is not in sipAccounts are dropped without a friend list.
            val account = sipAccounts.firstOrNull { it.id == accountId } ?: continue
            val friendList = dcore.createFriendList()
            runCatching { friendList.setSubscriptionsEnabled(true) }
            for (contact in accountContacts) {
                addFriend(dcore, blfMap, friendList, account, contact.number, contact.label)
            }
            dcore.addFriendList(friendList)
            runCatching { friendList.updateSubscriptions() }
        }

        // Published only after both loops, so observers see the full new set at once, never a
        // partial one.
        _registrationStates.value = blfMap
    }

    /** A fresh on-disk path for a call recording (transcripts/ dir, created on demand). */
    fun newRecordFile(): String {
        // mkdirs runs on every call and its result is ignored; the file name is the current time
        // in milliseconds.
        val dir = File(context.filesDir, "transcripts").apply { mkdirs() }
        return File(dir, "rec_${System.currentTimeMillis()}.wav").absolutePath
    }

    /**
     * Returns null when there is no core, the address cannot be parsed, call params cannot be
     * created or the invite fails; otherwise the snapshot of the new call.
     */
    fun createCall(address: String, accountId: Long?, isVideoCall: Boolean): CallSnapshot? {
        val dcore = core ?: return null
        val uri = factory.createAddress(normalizeAddress(address, accountId)) ?: return null

        val callParams = dcore.createCallParams(null) ?: return null

        var callingAccount: Account? = null
        if (accountId != null) {
            // accountsById is tried first; if the id is missing there, the core's accounts are
            // matched by identity URI through identityToAccountId.
            callingAccount = accountsById[accountId]
            if (callingAccount == null) {
                for (potentialAccount in dcore.accountList) {
                    val accIdentityUri = potentialAccount.params.identityAddress?.asStringUriOnly()
                    if (identityToAccountId[accIdentityUri] == accountId) {
                        callingAccount = potentialAccount
                        break
                    }
                }
            }
        }

        // Fallback to core's default account if no match found
        if (callingAccount == null) {
            callingAccount = dcore.defaultAccount ?: dcore.accountList.firstOrNull()
        }

        if (callingAccount != null) {
            callParams.account = callingAccount
            runCatching {
                // Match the URI transport to the account's server.
                val server = callingAccount.params.serverAddress
                // The server's transport takes precedence over the account's transport param; if
                // setting it fails the call still goes out with the URI as parsed.
                uri.setTransport(server?.transport ?: callingAccount.params.transport)
            }.onFailure { Timber.w(it, "Failed to set call transport") }
        }

        val transport = callingAccount?.params?.transport
        val serverUri = callingAccount?.params?.serverAddress?.asStringUriOnly()
        val routes = callingAccount?.params?.routesAddresses?.joinToString { it.asStringUriOnly() }
        Timber.d("Inviting ${uri.asStringUriOnly()} transport=$transport server=$serverUri routes=$routes")

        // Attach a recording file so the call can be transcribed.
        try { callParams.recordFile = newRecordFile() } catch (e: Throwable) { }

        if (isVideoCall) {
            runCatching {
                // Offer every video codec.
                for (pt in dcore.videoPayloadTypes) if (!pt.enabled()) pt.enable(true)
                // Prefer a real camera over Linphone's StaticImage placeholder.
                if (dcore.videoDevicesList.none { !it.contains("StaticImage", true) }) {
                    dcore.reloadVideoDevices()
                }
                val camera = dcore.videoDevicesList.firstOrNull { !it.contains("StaticImage", true) }
                val current = dcore.videoDevice
                if (camera != null && (current == null || current.contains("StaticImage", true))) {
                    dcore.setVideoDevice(camera)
                }
                callParams.isVideoEnabled = true
            }.onFailure { Timber.w(it, "Failed to enable video") }
        }

        // The snapshot is built straight from the new Call, so its state is whatever the invite
        // left it in, usually an outgoing state.
        val call = dcore.inviteAddressWithParams(uri, callParams)
        return if (call != null) buildCallInfo(call) else null
    }

    fun subscribeFriend(dcore: Core, address: Address, identity: String) {
        runCatching {
            // Subscribe to the dialog (BLF) event package.
            val subscribe = dcore.createSubscribe(address, "dialog", 600) ?: return
            try { subscribe.addCustomHeader("Accept", "application/dialog-info+xml") } catch (_: Throwable) {}
            // An earlier subscription under the same key is ended and its reverse entry removed
            // before the new one is recorded, so each key has one live subscription.
            subscriptions[identity]?.let { old ->
                runCatching { old.terminate() }
                eventKeys.remove(old)
            }
            eventKeys[subscribe] = identity
            subscriptions[identity] = subscribe
            subscribe.sendSubscribe(null)
        }.onFailure { Timber.w(it, "Failed to subscribe to $identity") }
    }

    /**
     * A session override wins over the transport saved on the account.
     */
    fun getTransport2(a: Account2): SipTransport = transportOverrides[a.id] ?: a.transport

    /**
     * Linear scan over the core's calls comparing the cached ids from getCallId; null when there
     * is no core or no match.
     */
    fun findCall(callId: String): Call? {
        val calls = core?.calls ?: return null
        for (call in calls) {
            if (getCallId(call) == callId) return call
        }
        return null
    }

    // Account2 id whose identity has the same user and domain as the given address
    fun accountIdForAddress(address: String): Long? {
        // Only user and domain are compared, so scheme, port and parameters are ignored; returns
        // the first match, or null when the address cannot be parsed or lacks either part.
        val parsed = runCatching { factory.createAddress(address) }.getOrNull() ?: return null
        val username = parsed.username ?: return null
        val domain = parsed.domain ?: return null
        return identityToAccountId.entries.firstOrNull { (key, _) ->
            val candidate = runCatching { factory.createAddress(key) }.getOrNull()
            candidate != null && candidate.username == username && candidate.domain == domain
        }?.value
    }

    fun normalizeAddress(address: String, accountId: Long?): String {
        var processedAddress = address

        // Full URIs and anything with "@" are returned exactly as given, not even trimmed.
        if (processedAddress.startsWith("sip:") || processedAddress.contains("@")) {
            return processedAddress
        }

        processedAddress = processedAddress.trim()

        if (PhoneCharacters.NUMBER_REGEX.matches(processedAddress)) {
            val differ = StringBuilder()
            for (index in processedAddress.indices) {
                val char = processedAddress[index]
                // Removes spaces, non-breaking spaces and "-()./", so "(012) 345-67" becomes
                // "01234567" when it matches NUMBER_REGEX.
                if (!char.isWhitespace() && char != '\u00A0' && !"-()./".contains(char)) {
                    differ.append(char)
                }
            }
            processedAddress = differ.toString()
        }

        val identityUri = if (accountId != null) {
            identityToAccountId.entries.find { it.value == accountId }?.key
        } else null

        val domain = if (identityUri != null) {
            // The domain is whatever follows "@" in the account's identity, so "sip:100@host"
            // gives "host".
            identityUri.substringAfter("@")
        } else {
            core?.defaultAccount?.params?.identityAddress?.domain
        }

        // With no account and no default identity the result has no domain, such as
        // "sip:01234567".
        val returnedAddress = if (domain != null) {
            "sip:$processedAddress@$domain"
        } else {
            "sip:$processedAddress"
        }
        return returnedAddress
    }

    /** Rebuilds the current-call snapshot and publishes it. */
    fun updateCurrentCall() {
        // Becomes null when the core is missing or has no current call.
        _currentCall.value = core?.currentCall?.let { buildCallInfo(it) }
    }

    fun runOnMain(action: () -> Any?) {
        // On the main thread the action runs at once; elsewhere it is posted and runs later; its
        // result is discarded in both cases.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post { action() }
    }

    /** Stable per-call id (Linphone callLog id, falling back to the remote address). */
    fun getCallId(call: Call): String {
        // The id is computed once per Call and then reused, so it stays the same even if the call
        // log gains or changes its id later.
        val cached = callIds[call]
        if (cached != null) return cached

        // A blank or missing call-log id falls back to the remote URI, so two calls with the same
        // peer and no log id share an id.
        val id = call.callLog?.callId?.takeUnless { it.isBlank() } ?: call.remoteAddress.asStringUriOnly()
        callIds[call] = id
        return id
    }

    fun buildCallInfo(call: Call): CallSnapshot {
        val address = call.remoteAddress

        // Account2 id of this call: its own account, else the core's default account, else 0.
        val localAcctId: Long = call.params?.account?.params?.identityAddress?.asStringUriOnly()
            ?.let { identityToAccountId[it] }
            ?: call.core?.defaultAccount?.params?.identityAddress?.asStringUriOnly()
                ?.let { identityToAccountId[it] }
            ?: 0L

        val callId = getCallId(call)
        val remoteUri = address.asStringUriOnly()
        val displayName = address.displayName ?: address.username ?: address.asStringUriOnly()
        val direction = if (call.dir == Call.Dir.Incoming) CallDirection.INCOMING else CallDirection.OUTGOING

        // Incoming early media counts as received and outgoing early media as ringing;
        // PausedByRemote becomes PAUSED, and states not listed map to IDLE.
        val state2 = when (call.state) {
            Call.State.IncomingReceived, Call.State.IncomingEarlyMedia -> CallState.INCOMING_RECEIVED
            Call.State.OutgoingInit -> CallState.OUTGOING_INIT
            Call.State.OutgoingProgress -> CallState.OUTGOING_PROGRESS
            Call.State.OutgoingRinging, Call.State.OutgoingEarlyMedia -> CallState.OUTGOING_RINGING
            Call.State.Connected -> CallState.CONNECTED
            Call.State.StreamsRunning -> CallState.STREAMS_RUNNING
            Call.State.Pausing -> CallState.PAUSING
            Call.State.Paused, Call.State.PausedByRemote -> CallState.PAUSED
            Call.State.Resuming -> CallState.RESUMING
            Call.State.End, Call.State.Released -> CallState.ENDED
            Call.State.Error -> CallState.ERROR
            else -> CallState.IDLE
        }

        val isMuted: Boolean = call.microphoneMuted
        val speakerMode = call.outputAudioDevice?.type == AudioDevice.Type.Speaker
        // With no output device the route defaults to EARPIECE, and speakerMode is then false.
        val speakerRoute = call.outputAudioDevice?.type?.let { toAudioRoute(it) } ?: AudioRoute.EARPIECE

        // Only a local hold counts here; PausedByRemote does not set isOnHold, while
        // otherCallPaused below does count it for the other calls.
        val isOnHold = call.state == Call.State.Paused || call.state == Call.State.Pausing
        val otherCallPaused = call.core?.calls?.any { inner ->
            (inner != call) && (inner.state == Call.State.Paused
                    || inner.state == Call.State.Pausing
                    || inner.state == Call.State.PausedByRemote)
        } ?: false

        // Empty while no codec has been negotiated, such as before media starts.
        val negotiatedAudioCodec = call.currentParams?.usedAudioPayloadType?.mimeType ?: ""
        val isEncrypted = call.currentParams?.mediaEncryption?.let { it != MediaEncryption.None } ?: false
        val negotiatedVideoEnabled = call.currentParams?.isVideoEnabled == true
        // True if either the account enables video or the call's params asked for it.
        val requestedVideo = accounts.firstOrNull { it.id == localAcctId }?.videoEnabled == true ||
            call.params?.isVideoEnabled == true

        // Outgoing calls never carry a line; for incoming ones the custom line header is read and
        // cleaned by parseLine.
        val receivedLine = if (call.dir == Call.Dir.Incoming) {
            val cached = remoteLines[call]
            if (cached != null) {
                // An empty cached entry means the header was checked and absent, so null is
                // returned without parsing again.
                cached.ifEmpty { null }
            } else {
                val header = runCatching { call.remoteParams?.getCustomHeader("X-Lanmevia-Line") }.getOrNull()
                val line = parseLine(header)
                // Nothing is cached while remote params are still missing, so a later snapshot
                // retries once the header can be read.
                if (line != null || call.remoteParams != null) {
                    remoteLines[call] = line ?: ""
                }
                line
            }
        } else null

        return CallSnapshot(
            callId,
            localAcctId,
            remoteUri,
            displayName,
            direction,
            state2,
            isMuted,
            speakerMode,
            speakerRoute,
            isOnHold,
            otherCallPaused,
            0L,
            negotiatedAudioCodec,
            isEncrypted,
            negotiatedVideoEnabled,
            requestedVideo,
            false,
            -1L,
            null,
            null,
            false,
            false,
            false,
            null,
            receivedLine
        )
    }

    /**
     * Percent-decodes a received line id as UTF-8 (malformed bytes are ignored), drops excluded
     * code points, collapses whitespace/control runs to one space and keeps at most 40 characters.
     * null when absent, longer than 512, badly escaped or empty after cleaning.
     */
    private fun parseLine(raw: String?): String? {
        // For example "%41b%20%20c" decodes to "Ab  c", and the space run collapses to give "Ab
        // c"; "%4" or "%zz" returns null.
        if (raw == null) return null
        val trimmed = raw.trim()
        if (trimmed.isEmpty() || trimmed.length > 512) return null

        val bytes = ByteArrayOutputStream(trimmed.length)
        var i = 0
        while (i < trimmed.length) {
            val c = trimmed[i]
            if (c == '%') {
                // A "%" needs two more characters after it; "%4" at the end fails here because i +
                // 2 equals the length.
                if (i + 2 >= trimmed.length) return null
                val hi = Character.digit(trimmed[i + 1], 16)
                val lo = Character.digit(trimmed[i + 2], 16)
                if (hi < 0 || lo < 0) return null
                bytes.write(hi * 16 + lo)
                i += 3
            } else {
                val cp = trimmed.codePointAt(i)
                // Other characters are re-encoded as UTF-8 so they join the escaped bytes in one
                // stream and are decoded together.
                bytes.write(String(Character.toChars(cp)).toByteArray(Charsets.UTF_8))
                i += Character.charCount(cp)
            }
        }

        val decoded = runCatching {
            val decoder = Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.IGNORE)
                .onUnmappableCharacter(CodingErrorAction.IGNORE)
            decoder.decode(ByteBuffer.wrap(bytes.toByteArray())).toString()
        }.getOrNull()
        if (decoded == null || decoded.isBlank()) return null

        val sb = StringBuilder(decoded.length)
        var pendingSpace = false
        var count = 0
        var j = 0
        // count covers both kept code points and inserted spaces, so the result has at most 40
        // code points.
        while (j < decoded.length && count < 40) {
            val cp = decoded.codePointAt(j)
            j += Character.charCount(cp)
            if (LineIdChars.EXCLUDED_CODE_POINTS.contains(cp)) continue
            // A whitespace or control run only marks a pending space, which is written before the
            // next kept code point; leading and trailing runs therefore add nothing.
            if (!Character.isISOControl(cp) && !Character.isWhitespace(cp) && !Character.isSpaceChar(cp)) {
                if (pendingSpace) {
                    sb.append(' ')
                    // Stops if the space itself reaches the limit, so the result never ends on a
                    // dangling space followed by nothing.
                    if (++count >= 40) break
                    pendingSpace = false
                }
                sb.appendCodePoint(cp)
                count++
            } else {
                pendingSpace = sb.isNotEmpty()
            }
        }
        val cleaned = sb.toString().trim()
        return cleaned.ifEmpty { null }
    }

    companion object {
        /** Adds [account] to [core] over [transport]; the form in which the account reload calls addSipAccount. */
        fun addAccount(manager: VoipManager, core: Core, account: Account2, transport: SipTransport) =
            manager.addSipAccount(core, account, transport)

        /** Applies the codec order of [settings] to [core]; the form in which the account reload calls applyCodecs. */
        fun applyCodecSettings(manager: VoipManager, core: Core, settings: GlobalSipSettings) =
            manager.applyCodecs(core, settings)

        /** Applies the media options of the settings to [core]: the form in which the account reload calls applyDtmfMode. */
        fun applyMediaOptions(manager: VoipManager, core: Core, options: DtmfMode) = manager.applyDtmfMode(core, options)

        /**
         * The interval is given in seconds and stored in milliseconds, so 30 becomes 30000.
         */
        fun applyNetworkSettings(core: Core, settings: GlobalSipSettings) {
            if (settings.natKeepAliveEnabled) {
                core.setKeepAliveEnabled(true)
                core.config.setInt("sip", "keepalive_period", settings.natKeepAliveIntervalSec * 1000)
            } else {
                core.setKeepAliveEnabled(false)
            }
        }

        // A port <= 0 lets Linphone pick random ports; TLS listens one above the given port
        fun applyPort(core: Core, port: Int) {
            runCatching {
                val transports = core.transports
                // For port 5060 UDP and TCP use 5060 and TLS 5061; any port of zero or less sets
                // all three to -1. Errors are logged, and the core's transports are then left as
                // they were.
                if (port <= 0) {
                    transports.udpPort = -1
                    transports.tcpPort = -1
                    transports.tlsPort = -1
                } else {
                    transports.udpPort = port
                    transports.tcpPort = port
                    transports.tlsPort = port + 1
                }
                core.setTransports(transports)
            }.onFailure { Timber.w(it, "Failed to apply SIP port $port") }
        }
    }
}

/** Other names the callers give the engine. */
typealias LinphoneController = VoipManager

typealias CallManager = VoipManager

typealias SipEngine = VoipManager
