package app.calls

import android.util.Xml
import app.calls.SipTransport
import app.logging.Log2
import kotlinx.coroutines.flow.update
import org.linphone.core.Account
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.linphone.core.ConsolidatedPresence
import org.linphone.core.Content
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Event
import org.linphone.core.Friend
import org.linphone.core.GlobalState
import org.linphone.core.MessageWaitingIndication
import org.linphone.core.RegistrationState
import org.linphone.core.SubscriptionState
import org.linphone.core.TransportType
import org.xmlpull.v1.XmlPullParser
import java.util.Locale

/**
 * Receives callbacks from the core and turns them into updates of the state held by manager:
 * status per account, the current call, the core lifecycle, voicemail counts and per-line
 * presence. Each handler reads and writes manager's maps and flows directly, so they share that
 * state with every other user of manager.
 */
class CoreEventListener(
    val manager: VoipManager,
) : CoreListenerStub() {
    override fun onAccountRegistrationStateChanged(
        core: Core,
        account: Account,
        state: RegistrationState?,
        message: String,
    ) {
        // Callbacks for an identity that has no entry in identityToAccountId are ignored, so an
        // account must be mapped there before its registration events are counted.
        val identity = account.params.identityAddress?.asStringUriOnly() ?: return
        val accountId = manager.identityToAccountId[identity] ?: return

        val currentAccount = manager.accountsById[accountId]
        // Only the account object stored under this id is handled. An object that is neither the
        // same instance nor wraps the same native pointer is skipped, so it cannot overwrite the
        // stored account's status.
        if (currentAccount == null || (currentAccount !== account &&
                currentAccount.nativePointer != account.nativePointer)
        ) {
            Log2.verbose()
            return
        }

        // Any other registration state, null included, is reported as NONE.
        val regState = when (state) {
            RegistrationState.Ok -> RegistrationState2.OK
            RegistrationState.Failed -> RegistrationState2.FAILED
            RegistrationState.Progress -> RegistrationState2.PROGRESS
            RegistrationState.Cleared -> RegistrationState2.CLEARED
            else -> RegistrationState2.NONE
        }

        // A SIP code is kept only for failures; 0 means no code, also when errorInfo is null.
        val errorCode =
            if (regState == RegistrationState2.FAILED) {
                val errInfo = account.errorInfo
                errInfo?.protocolCode ?: 0
            } else {
                0
            }

        // A transport override set by an earlier fallback takes precedence over the configured
        // transport. Configured types other than TCP and UDP are reported as TLS.
        val transport =
            manager.transportOverrides[accountId] ?: run {
                when (account.params.transport) {
                    TransportType.Tcp -> SipTransport.TCP
                    TransportType.Udp -> SipTransport.UDP
                    else -> SipTransport.TLS
                }
            }

        Log2.debug()

        // The previous state is read before the flow is written, so both the change check and the
        // first-OK check below compare against the status from before this callback.
        val prevState = manager.mutableAccountsFlow.value[accountId]?.state
        val prevOk = prevState == RegistrationState2.OK

        val event =
            RegistrationEvent(
                accountId = accountId,
                identity = identity,
                state = regState,
                sipCode = errorCode,
                transport = transport.name,
                atEpochMs = System.currentTimeMillis(),
            )

        // Repeated callbacks that carry the same state do not fire the listener again.
        if (prevState != regState) {
            manager.onRegistrationChanged?.invoke(event)
        }

        val flow = manager.mutableAccountsFlow
        var previousAccounts: Map<Long, AccountStatus>

        // Read-modify-write loop: the new map is built from a snapshot, and compareAndSet retries
        // until no other writer has replaced the map in between, so concurrent updates for other
        // accounts are not lost.
        do {
            previousAccounts = flow.value

            val previousState = previousAccounts[accountId]

            // Failures count up across consecutive callbacks, for example 1, 2, 3 for three
            // failures in a row, and any non-failure state resets the count to 0.
            val failures =
                if (regState == RegistrationState2.FAILED) {
                    (previousState?.consecutiveFailures ?: 0) + 1
                } else {
                    0
                }

            // lastOkAtEpochMs carries the last success time through failures and stays 0 if the
            // account was never OK.
            val newState =
                AccountStatus(
                    accountId = accountId,
                    identity = identity,
                    state = regState,
                    message = message,
                    sipCode = errorCode,
                    transport = transport.name,
                    lastOkAtEpochMs =
                    if (regState == RegistrationState2.OK) {
                        System.currentTimeMillis()
                    } else {
                        previousState?.lastOkAtEpochMs ?: 0L
                    },
                    consecutiveFailures = failures,
                )
        } while (!flow.compareAndSet(previousAccounts, previousAccounts + (accountId to newState)))

        if (regState == RegistrationState2.FAILED) {
            val accountConfig =
                manager.accounts.firstOrNull {
                    it.id == accountId
                }
            // Fallback applies only when the account allows it and has no explicit port, with port
            // 0 meaning none is set.
            if (accountConfig != null && accountConfig.transportFallback && accountConfig.port == 0) {
                val lowerMsg = message.lowercase(Locale.ROOT)
                // Failures with no SIP code, the codes 408, 503 and 504, or messages that mention
                // transport-level trouble lead to another transport being tried. Any other SIP
                // error does not. Lowercasing with Locale.ROOT keeps the matching independent of
                // the device locale.
                val shouldFallback =
                    errorCode == 0 ||
                        errorCode == 408 ||
                        errorCode == 503 ||
                        errorCode == 504 ||
                        lowerMsg.contains("timeout") ||
                        lowerMsg.contains("tls") ||
                        lowerMsg.contains("ssl") ||
                        lowerMsg.contains("certificate") ||
                        lowerMsg.contains("handshake") ||
                        lowerMsg.contains("unreachable") ||
                        lowerMsg.contains("connection") ||
                        lowerMsg.contains("io error")
                if (shouldFallback) {
                    val current = manager.getTransport2(accountConfig)
                    // Takes the transport that follows the current one in supportedTransports. If
                    // the list were TLS, TCP, UDP, a failing TLS moves to TCP and a failing UDP
                    // yields null, so fallback stops. If current is missing from the list, indexOf
                    // gives -1 and the first entry is chosen.
                    val next = manager.supportedTransports.getOrNull(manager.supportedTransports.indexOf(current) + 1)
                    if (next != null) {
                        // On later callbacks for this account, this override is the transport
                        // reported above.
                        manager.transportOverrides[accountId] = next
                        Log2.info()
                        // Posted to mainHandler, so the work runs on that handler's thread and not
                        // inside this callback.
                        manager.mainHandler.post(AccountCleanupRunnable(manager, 1))
                    }
                }
            }
        }

        // The started flag makes sure tickRunnable is scheduled only once while an override
        // exists. Nothing in this class sets the flag back to false.
        if (manager.transportOverrides.containsKey(accountId) && !manager.started) {
            manager.started = true
            // five minutes
            manager.mainHandler.postDelayed(manager.tickRunnable, 300000L)
        }

        // Only on the transition into OK, not on repeated OK callbacks, are friend-list and BLF
        // subscriptions refreshed. Each step is guarded on its own, so a failure in the first does
        // not skip the second.
        if (regState == RegistrationState2.OK && !prevOk) {
            runCatching {
                val lists = core.friendsLists
                lists.forEach { subLists ->
                    subLists.updateSubscriptions()
                }
            }.onFailure {
                Log2.error()
            }
            runCatching {
                manager.resubscribeBlf(core)
            }.onFailure {
                Log2.error()
            }
        }
    }

    override fun onCallStateChanged(
        core: Core,
        call: Call,
        state: Call.State?,
        message: String,
    ) {
        call.callLog?.callId
        state.toString()

        Log2.debug()

        // The snapshot is built before branching, so terminal states still have a CallInfo to pass
        // to onCallEnded.
        val info = manager.buildCallInfo(call)
        val currentFlow = manager._currentCall

        when (state) {
            Call.State.IncomingReceived -> {
                // The flow is set before the listener runs, so the listener already sees the
                // incoming call as current.
                currentFlow.value = info
                manager.onIncomingCall?.invoke(info)
            }

            Call.State.Connected -> {
                // Device routing errors are only logged; the call info is still published
                // afterwards.
                runCatching {
                    val devices = core.audioDevices

                    val isOutputValid =
                        call.outputAudioDevice?.hasCapability(AudioDevice.Capabilities.CapabilityPlay) ?: false

                    if (!isOutputValid) {
                        // Output priority is Bluetooth, then a wired headset or headphones, then
                        // the earpiece, then any playable device. The first three are chosen by
                        // type alone, without a capability check.
                        val preferredOutput =
                            devices.firstOrNull {
                                it.type == AudioDevice.Type.Bluetooth
                            } ?: devices.firstOrNull {
                                it.type == AudioDevice.Type.Headset || it.type == AudioDevice.Type.Headphones
                            } ?: devices.firstOrNull {
                                it.type == AudioDevice.Type.Earpiece
                            } ?: devices.firstOrNull {
                                it.hasCapability(AudioDevice.Capabilities.CapabilityPlay)
                            }

                        if (preferredOutput != null) {
                            call.outputAudioDevice = preferredOutput
                        }
                    }

                    val isInputValid =
                        call.inputAudioDevice?.hasCapability(AudioDevice.Capabilities.CapabilityRecord) ?: false

                    if (!isInputValid) {
                        val outputType = call.outputAudioDevice?.type
                        // The input follows the output type: Bluetooth or wired output looks for a
                        // recording device of that same type. For any other output, or when none
                        // matches, the first device that can record is used. For example, a
                        // Headset output with no recording Headset falls back to the first
                        // recording device.
                        val targetInputType =
                            when (outputType) {
                                AudioDevice.Type.Bluetooth -> AudioDevice.Type.Bluetooth

                                AudioDevice.Type.Headset,
                                AudioDevice.Type.Headphones,
                                -> outputType

                                else -> null
                            }

                        val preferredInput =
                            (
                                if (targetInputType != null) {
                                    devices.firstOrNull {
                                        it.type == targetInputType && it.hasCapability(AudioDevice.Capabilities.CapabilityRecord)
                                    }
                                } else {
                                    null
                                }
                                ) ?: devices.firstOrNull {
                                it.hasCapability(AudioDevice.Capabilities.CapabilityRecord)
                            }

                        if (preferredInput != null) {
                            call.inputAudioDevice = preferredInput
                        }
                    }

                    Log2.debug()
                }.onFailure {
                    Log2.error()
                }

                currentFlow.value = info
            }

            Call.State.End,
            Call.State.Error,
            Call.State.Released,
            -> {
                // Terminal states clear the per-call bookkeeping. onCallEnded fires for End and
                // Error but not for Released, so a call that reaches End and then Released is
                // reported once.
                manager.callIds.remove(call)
                manager.remoteLines.remove(call)
                if (state != Call.State.Released) {
                    manager.onCallEnded?.invoke(info)
                }

                // When other calls remain, the flow follows the core's current call and becomes
                // null if the core has none.
                if (core.callsNb == 0) {
                    currentFlow.value = null
                } else {
                    val newCurrent = core.currentCall
                    currentFlow.value = newCurrent?.let { manager.buildCallInfo(it) }
                }
            }

            else -> {
                currentFlow.value = info
            }
        }
    }

    override fun onGlobalStateChanged(
        core: Core,
        state: GlobalState?,
        message: String,
    ) {
        Log2.verbose()
        val coreState = manager._coreState

        // Core lifecycle states are folded into three values; any unlisted state, null included,
        // keeps the previous value.
        coreState.value =
            when (state) {
                GlobalState.On -> CoreState.STARTED
                GlobalState.Startup,
                GlobalState.Configuring,
                -> CoreState.STARTING

                GlobalState.Shutdown,
                GlobalState.Off,
                -> CoreState.STOPPED

                else -> coreState.value
            }
    }

    override fun onMessageWaitingIndicationChanged(
        core: Core,
        linphoneEvent: Event,
        mwi: MessageWaitingIndication,
    ) {
        // The account is found from the MWI address, then the event's To address, then the default
        // account's identity. It is looked up in identityToAccountId first, then through
        // accountIdForAddress. An exception or no match ends handling.
        val accountId =
            runCatching {
                val accountAddress = mwi.accountAddress?.asStringUriOnly()
                    ?: linphoneEvent.toAddress?.asStringUriOnly()
                    ?: manager.core?.defaultAccount?.params?.identityAddress?.asStringUriOnly()

                accountAddress?.let {
                    manager.identityToAccountId[it] ?: manager.accountIdForAddress(it)
                }
            }.getOrNull() ?: return

        // The unread count is the sum of new messages over all summaries, for example 2 + 1 = 3,
        // and 0 if reading fails. hasUnread falls back to counter > 0 when hasMessageWaiting
        // throws.
        val counter = runCatching { mwi.summaries.sumOf { it.nbNew } }.getOrDefault(0)
        val unreadValue = runCatching { mwi.hasMessageWaiting() }.getOrDefault(counter > 0)

        Log2.debug()

        val state =
            MessageWaitingState(
                accountId = accountId,
                unreadCount = counter,
                hasUnread = unreadValue,
            )

        // update applies the change atomically; the entry for the account replaces any earlier
        // one.
        manager._presenceStates.update {
            it + (accountId to state)
        }
    }

    override fun onNotifyPresenceReceived(
        core: Core,
        linphoneFriend: Friend,
    ) {
        val fullAddress = linphoneFriend.address ?: return
        val friendNumber = fullAddress.username ?: return

        val friendPresence = linphoneFriend.consolidatedPresence
        val presenceStatus = when (friendPresence) {
            ConsolidatedPresence.Online -> PresenceStatus.AVAILABLE
            ConsolidatedPresence.Offline -> PresenceStatus.OFFLINE
            ConsolidatedPresence.Busy -> PresenceStatus.BUSY
            ConsolidatedPresence.DoNotDisturb -> PresenceStatus.DND
            else -> PresenceStatus.UNKNOWN
        }

        // For the user's own line, presence is applied only while manager.active is false. A
        // dialog notification for the own line sets active, after which dialog-based state takes
        // precedence.
        if (friendNumber == manager.core?.defaultAccount?.params?.identityAddress?.username) {
            if (!manager.active) {
                manager._ownPresenceFlow.value = presenceStatus
            }
        } else {
            // The key is the identity mapped from the username, or the bare username. Lines that
            // already have a dialog status in friendsByAddress are skipped, so presence does not
            // overwrite dialog data for them.
            val key = manager.usernameToIdentity[friendNumber] ?: friendNumber
            val isSubscribed = manager.friendsByAddress.containsKey(key)

            if (!isSubscribed) {
                var previousMap: Map<String, BlfLine>
                do {
                    previousMap = manager._registrationStates.value
                    val previousLine = previousMap[key]

                    // The name comes from the existing displayName, then the friend's name, then
                    // the key, skipping blank values. It also becomes the label.
                    val resolvedName =
                        previousLine
                            ?.displayName
                            ?.takeIf { it.isNotBlank() }
                            ?: linphoneFriend.name?.takeIf { it.isNotBlank() }
                            ?: key

                    val updatedLine =
                        (previousLine ?: BlfLine(key, resolvedName)).copy(
                            label = resolvedName,
                            presence = presenceStatus,
                        )
                } while (
                    !manager._registrationStates.compareAndSet(
                        previousMap,
                        previousMap + (key to updatedLine),
                    )
                )
            }
        }
    }

    override fun onNotifyReceived(
        core: Core,
        linphoneEvent: Event,
        notifiedEvent: String,
        content: Content?,
    ) {
        // Only notifications of the dialog event package are handled.
        if (!notifiedEvent.equals("dialog", ignoreCase = true)) return

        // The body is read as UTF-8 text, then as the string buffer, then as raw bytes decoded
        // with the platform default charset. The first non-blank result is used, and each access
        // is guarded against exceptions.
        val rawBody =
            runCatching { content?.utf8Text }
                .getOrNull()
                ?.takeIf { it.isNotBlank() }
                ?: runCatching { content?.stringBuffer }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() }
                ?: runCatching { content?.buffer?.let { String(it) } }
                    .getOrNull()
                    ?.takeIf { it.isNotBlank() }
                ?: ""

        if (rawBody.isBlank()) return

        val status =
            runCatching {
                val parser = Xml.newPullParser()
                parser.setInput(rawBody.reader())

                var dialogSeen = false
                var hasConfirmed = false
                var hasEarly = false
                var dialogInfoState: String? = null

                var evt = parser.eventType
                while (evt != XmlPullParser.END_DOCUMENT) {
                    if (evt == XmlPullParser.START_TAG) {
                        // Tags are matched by local name after any namespace prefix, ignoring
                        // case.
                        val tag = parser.name?.substringAfterLast(':') ?: ""
                        when (tag.lowercase(Locale.ROOT)) {
                            "dialog-info" -> {
                                dialogInfoState = parser.getAttributeValue(null, "state")
                            }

                            "dialog" -> {
                                dialogSeen = true
                            }

                            "state" -> {
                                val s =
                                    parser
                                        .nextText()
                                        .trim()
                                        .lowercase(Locale.ROOT)
                                // Dialog states other than those listed, such as terminated, set
                                // no flag.
                                when (s) {
                                    "confirmed" -> hasConfirmed = true
                                    "trying", "proceeding", "early" -> hasEarly = true
                                    else -> {}
                                }
                            }
                        }
                    }
                    evt = parser.next()
                }

                when {
                    // A confirmed dialog wins over early ones, so a line with one confirmed dialog
                    // and one ringing dialog shows BUSY. Dialogs that are neither confirmed nor
                    // early leave the line AVAILABLE.
                    hasConfirmed -> PresenceStatus.BUSY
                    hasEarly -> PresenceStatus.RINGING
                    dialogSeen -> PresenceStatus.AVAILABLE
                    // A partial notification without any dialog element yields null and leaves the
                    // state unchanged, while a full one means the line is idle.
                    dialogInfoState.equals("partial", ignoreCase = true) -> null
                    else -> PresenceStatus.AVAILABLE
                }
            }.getOrElse {
                // Parse errors are logged and treated as no update.
                Log2.error()
                null
            }

        if (status == null) return

        // For the own line, marking the manager active stops presence notifications from
        // overriding the dialog state.
        if (isOwnLine(linphoneEvent)) {
            manager.active = true
            manager._ownPresenceFlow.value = status
            return
        }

        // Events without a key in eventKeys are ignored. Storing the status in friendsByAddress
        // also marks the key as dialog-tracked for presence handling.
        val key = manager.eventKeys[linphoneEvent] ?: return
        manager.friendsByAddress[key] = status

        // Same compare-and-set loop as above: an existing label is kept and only presence is
        // replaced.
        var prevMap: Map<String, BlfLine>
        do {
            prevMap = manager._registrationStates.value
            val prev = prevMap[key]
            val mergedName = prev?.label?.takeIf { it.isNotBlank() } ?: key
            val updated =
                (prev ?: BlfLine(key, mergedName)).copy(
                    presence = status,
                )
        } while (
            !manager._registrationStates.compareAndSet(
                prevMap,
                prevMap + (key to updated),
            )
        )
    }

    override fun onSubscriptionStateChanged(
        core: Core,
        linphoneEvent: Event,
        state: SubscriptionState?,
    ) {
        when (state) {
            SubscriptionState.Error,
            SubscriptionState.Terminated,
            -> {
                val isRunningSubscription = isOwnLine(linphoneEvent)
                val key = manager.eventKeys[linphoneEvent]

                linphoneEvent.errorInfo?.protocolCode
                state.toString()

                Log2.debug()

                // When a subscription for another line errors or terminates, its event,
                // subscription and dialog status are forgotten, so presence notifications for that
                // key are applied again. The own-line subscription is never removed here.
                if (!isRunningSubscription && key != null) {
                    manager.eventKeys.remove(linphoneEvent)
                    manager.subscriptions.remove(key)
                    manager.friendsByAddress.remove(key)
                }
            }

            SubscriptionState.Active -> {
                val key = manager.eventKeys[linphoneEvent]
                val suffix = if (key != null) " для $key" else ""
                "BLF dialog SUBSCRIBE active" + suffix
                Log2.debug()
            }

            else -> {}
        }
    }

    /** The event watches the user's own line: its resource is the default account's user. */
    private fun isOwnLine(linphoneEvent: Event): Boolean {
        // Without a default account identity, no event counts as the own line.
        val own = manager.core?.defaultAccount?.params?.identityAddress?.username ?: return false
        return linphoneEvent.toAddress?.username == own
    }
}
