/*
 * Implements one zero-argument function object that carries out one of many unrelated actions,
 * chosen by the integer id given at construction, using the two captured values first and second.
 * Each branch casts first and second to the types it needs, so the id and the value types must
 * agree when the object is built; a mismatch only shows up as a ClassCastException when invoke
 * runs. The branches cover settings and dialer UI state, building serial descriptors and JSON name
 * maps, reconciling SIP accounts with the calling core, HTTP/2 listener callbacks, Compose node
 * and accessibility work, and closing web sockets. Any id outside 0 to 28 falls through to the
 * last branch.
 */
package app.auth

import B0.*
import V0.*
import android.content.Context
import app.accounts.Account2 as AccountConfig
import app.accounts.EncryptionMode
import app.dialer.Entry
import app.dialer.EntryRow
import app.permissions.missingPermissions
import app.settings.LanguageChange
import app.settings.SettingsPage
import app.settings.SettingsViewModel
import app.calls.AccountStatus as AccountState
import app.calls.AppliedAccount as ConfiguredAccount
import app.calls.RegistrationState2 as RegistrationStatus
import app.calls.VoipManager as SipManager
import app.calls.GlobalSipSettings as SipSettings
import app.widgets.Option
import java.io.Closeable
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.linphone.core.MediaEncryption
import y9.i
import E0.l0
import F0.D0
import I9.*
import J9.*
import U9.*
import W0.*
import androidx.compose.ui.node.u0
import b0.*
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import okhttp3.WebSocket
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.ws.RealWebSocket

/**
 * One Function0 shared by several actions: [id] picks the action,
 * [first] and [second] hold the values it captured.
 */
class LambdaDispatcher(
    @JvmField val first: Any?,
    @JvmField val id: Int,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds the id-9 action. The callback is stored in first and the row in second, the reverse
     * of the parameter order, which is the order case 9 casts them in.
     */
    constructor(row: EntryRow, callback: Function1<String, Unit>) : this(callback, 9, row)

    /**
     * Branches 2, 4, 5, 14, 15 and 28 return a computed value. Every other branch works by side
     * effect and returns Unit.
     */
    override operator fun invoke(): Any? {
        when (id) {
            0 -> {
                // Passes the selected option's value string to the captured callback.
                val option = second as Option
                (first as Function1<String, Unit>).invoke(option.value)
                return Unit
            }
            1 -> {
                (first as CacheDrawModifierNode).l0.invoke(second as CacheDrawScope)
                return Unit
            }
            2 -> {
                // Builds a sealed polymorphic descriptor named by first, with no type-parameter
                // descriptors, using the builder block that E9.c returns for the serializer in
                // second.
                val builder = E9.c(second as SealedClassSerializer<*>, 1)
                return buildSerialDescriptor(first as String, PolymorphicKind.SEALED, *arrayOf<SerialDescriptor>(), builder = builder)
            }
            3 -> {
                (first as Ref.ObjectRef<FocusProperties>).element = (second as F0.w).D0()
                return Unit
            }
            4 -> {
                val serializer = first as KSerializer<*>
                // Returns the serializer's descriptor in c when it is set. Otherwise it builds one
                // named by second, with one element per enum constant in array order, each added
                // by name with false. For example, an enum with constants A and B gives a
                // descriptor whose two elements are named A and B.
                var descriptor = serializer.c as SerialDescriptor?
                if (descriptor == null) {
                    val values = serializer.b as Array<Enum<*>>
                    val enumDescriptor = I9.t(second as String, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.k(value.name, false)
                    }
                }
                return descriptor
            }
            5 -> {
                // Builds an object-kind descriptor named by first, with no type-parameter
                // descriptors, using the block that D0.e returns for the serializer in second.
                val builder = D0.e(3, second as KSerializer<*>)
                return buildSerialDescriptor(first as String, StructureKind.OBJECT, *arrayOf<SerialDescriptor>(), builder = builder)
            }
            6 -> {
                // The new entry gets a random UUID as its id, and its third argument is true only
                // when the current list is empty, so only the first entry ever created gets that
                // flag. The entry and the old list go to Y8.o.L, and whatever that returns is
                // handed to the callback.
                val newId = UUID.randomUUID().toString()
                val entries = second as List<Any?>
                val updated = Y8.o.L(Entry(newId, null, entries.isEmpty(), emptyList(), 38), entries)
                (first as Function1<Any?, Unit>).invoke(updated)
                return Unit
            }
            7 -> {
                (second as MutableState<SettingsPage>).value = first as SettingsPage
                return Unit
            }
            8 -> {
                (second as MutableState<String>).value = first as String
                return Unit
            }
            9 -> {
                // When the row has no target, nothing is called.
                val target = (second as EntryRow).target
                if (target != null) {
                    (first as Function1<String, Unit>).invoke(target)
                }
                return Unit
            }
            10 -> {
                // When no permission is missing, a request is still launched, for RECORD_AUDIO
                // alone. So an empty result from missingPermissions becomes the one-element array
                // ["android.permission.RECORD_AUDIO"], and a non-empty result is requested as it
                // stands.
                val permissions = missingPermissions(first as Context)
                val requested = (if (permissions.isEmpty()) listOf("android.permission.RECORD_AUDIO") else permissions).toTypedArray()
                (second as ActivityResultLauncher<Array<String>>).launch(requested)
                return Unit
            }
            11 -> {
                val input = second as MutableState<String>
                // Trimming and lowercasing with Locale.ROOT turn "  Hello " into "hello". Blank
                // input does nothing. A word already in the list leaves both the list and the
                // input untouched, and the input is cleared only after a word is actually added.
                val word = input.value.trim().lowercase(Locale.ROOT)
                if (word.length > 0) {
                    val words = first as SnapshotStateList<String>
                    if (!words.contains(word)) {
                        words.add(word)
                        input.value = ""
                    }
                }
                return Unit
            }
            12 -> {
                (first as SnapshotStateList<String>).remove(second as String)
                return Unit
            }
            13 -> {
                val viewModel = first as SettingsViewModel
                val language = second as String?
                viewModel.language.value = language ?: Locale.getDefault().language
                v9.z.x(viewModel.viewModelScope, null, null, LanguageChange(viewModel, language, null), 3)
                return Unit
            }
            14 -> {
                // Builds a map from JSON names to element indexes. Lowercasing applies only when
                // the Json configuration decodes enums case-insensitively and the descriptor is an
                // enum. Every key, alias or name, is registered through K9.n.f. For example, with
                // case-insensitive decoding, enum element "Red" at index 0 is registered as "red"
                // -> 0.
                val map = LinkedHashMap<String, Int>()
                val json = second as Json
                val descriptor = first as SerialDescriptor
                val lowercaseNames = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                val strategy = K9.n.t(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val jsonNames = ArrayList<JsonNames>()
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is JsonNames) {
                            jsonNames.add(annotation)
                        }
                    }
                    // Aliases are read only when exactly one JsonNames annotation is present. Two or
                    // more are ignored, and so is none.
                    val aliases = (if (jsonNames.size == 1) jsonNames[0] else null)?.names
                    if (aliases != null) {
                        for (alias in aliases) {
                            var key = alias
                            if (lowercaseNames) {
                                key = key.lowercase(Locale.ROOT)
                            }
                            K9.n.f(map, descriptor, key, index)
                        }
                    }
                    // In lowercase mode the naming strategy is bypassed. Otherwise the strategy
                    // renames the element, and when K9.n.t gave no strategy the name is null, so
                    // only that element's aliases are registered.
                    val name: String? = if (lowercaseNames) {
                        descriptor.getElementName(index).lowercase(Locale.ROOT)
                    } else strategy?.a(descriptor, descriptor.getElementName(index))
                    if (name != null) {
                        K9.n.f(map, descriptor, name, index)
                    }
                }
                // An empty result is returned as the shared empty map rather than the fresh
                // LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            15 -> {
                // The result array has exactly elementsCount slots, so a descriptor with no
                // elements gives an empty array. The strategy in second is cast again on each pass
                // of the loop.
                val descriptor = first as SerialDescriptor
                val count = descriptor.elementsCount
                val names = arrayOfNulls<String>(count)
                var index = 0
                while (index < count) {
                    // The array has one slot per element, in element order, and each holds the
                    // name that JsonNamingStrategy's a returns for it.
                    names[index] = (second as JsonNamingStrategy).a(descriptor, descriptor.getElementName(index))
                    index++
                }
                return names
            }
            16 -> {
                (first as Job).cancel(null)
                (second as WebSocket).close(1000, "call-ended")
                return Unit
            }
            17 -> {
                val manager = first as SipManager
                // Reconciles the SIP core with a new account list. The steps run in a fixed order:
                // clear stale transport caches, remove stale core accounts, add new ones, prune
                // published states, then apply the default account, certificates, network,
                // encryption, codecs, media, video and presence. The account list itself is stored
                // only when a core exists.
                val core = manager.core
                if (core != null) {
                    val accounts = second as List<AccountConfig>
                    manager.accounts = accounts
                    // This set holds every listed id, disabled ones included. So cache and
                    // transport entries are dropped only for accounts that have left the list
                    // entirely.
                    val allIds = accounts.map { it.id }.toSet()
                    val cache = manager.transportOverrides
                    val transports = manager.transports
                    // Forget cached data of accounts whose transport changed
                    for (account in accounts) {
                        val transport = account.transport
                        // An account seen for the first time has no stored transport, so it counts
                        // as changed. Its transport is recorded and the cache removal does
                        // nothing.
                        if (transports[account.id] != transport) {
                            transports[account.id] = transport
                            cache.remove(account.id)
                        }
                    }
                    cache.keys.retainAll(allIds)
                    transports.keys.retainAll(allIds)
                    // An account is treated as enabled only when its flag is set and isComplete()
                    // holds. Every later step works from this list.
                    val enabled = accounts.filter { it.enabled && it.isComplete() }
                    val enabledIds = enabled.map { it.id }.toSet()
                    val configured = manager.configured
                    val coreAccounts = manager.accountsById
                    // Remove core accounts that are gone, disabled or reconfigured
                    for ((accountId, entry) in configured.toList()) {
                        val current = enabled.firstOrNull { it.id == accountId }
                        if (current == null || current != entry.config || manager.getTransport2(current) != entry.transport) {
                            val removed = configured.remove(accountId)
                            val coreAccount = coreAccounts.remove(accountId)
                            if (coreAccount != null) {
                                val identity = coreAccount.params.identityAddress?.asStringUriOnly()
                                core.removeAccount(coreAccount)
                                if (identity != null) {
                                    val idsByIdentity = manager.identityToAccountId
                                    val mappedId = idsByIdentity[identity]
                                    // The identity mapping is dropped only while it still points
                                    // to this id, so another account that has since claimed the
                                    // same identity keeps its mapping.
                                    if (mappedId != null && mappedId == accountId) {
                                        idsByIdentity.remove(identity)
                                    }
                                }
                                if (removed != null) {
                                    val config = removed.config
                                    if (config != null) {
                                        val authInfo = core.findAuthInfo(null, config.username, config.domain)
                                        if (authInfo != null) {
                                            core.removeAuthInfo(authInfo)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val states = manager.mutableAccountsFlow
                    // Add newly enabled accounts; a failure is published as a FAILED state
                    for (account in enabled) {
                        val accountId = account.id
                        // Only ids missing from configured are added, so accounts removed above
                        // because they changed are re-added here with their new settings. An id is
                        // recorded only after addAccount returns without throwing, so a failed
                        // account stays absent and is tried again on the next run.
                        if (!configured.containsKey(accountId)) {
                            val transport = manager.getTransport2(account)
                            try {
                                SipManager.addAccount(manager, core, account, transport)
                                configured[accountId] = ConfiguredAccount(account, transport)
                            } catch (error: Throwable) {
                                account.displayName
                                l8.a.q()
                                // Retry loop: it reads the state map, builds a copy with this
                                // account's FAILED entry, and repeats until states.i returns true
                                // for that read value and the new map. The entry text is a fixed
                                // prefix plus the error message, or a fixed fallback text when the
                                // message is null, together with the transport name and zeros for
                                // the numeric fields.
                                while (true) {
                                    val current = states.value
                                    val displayName = account.displayName
                                    val message = error.message ?: "не удалось создать SIP-адрес"
                                    val state = AccountState(
                                        account.id,
                                        displayName,
                                        RegistrationStatus.FAILED,
                                        "Некорректные параметры учётки: " + message,
                                        0,
                                        transport.name,
                                        0L,
                                        0
                                    )
                                    if (states.i(current, (current as Map<Long, AccountState>) + Pair(accountId, state))) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Keep only the states of enabled accounts
                    var current: Any?
                    var filtered: Map<Long, AccountState>
                    // Same retry pattern. It drops the state of every id that is not enabled,
                    // FAILED entries included, while FAILED entries of enabled accounts stay.
                    do {
                        current = states.value
                        filtered = (current as Map<Long, AccountState>).filterKeys { enabledIds.contains(it) }
                    } while (!states.i(current, filtered))
                    // The default is the first enabled account, in list order, that has a core
                    // account. It is set only when it differs from the current default.
                    val defaultAccount = enabled.firstNotNullOfOrNull { coreAccounts[it.id] }
                    if (defaultAccount != null && core.defaultAccount != defaultAccount) {
                        core.setDefaultAccount(defaultAccount)
                    }
                    // Server certificates are verified only when every enabled account asks for
                    // it. With no enabled accounts, all() returns true, so verification is
                    // switched on.
                    core.verifyServerCertificates(enabled.all { it.verifyCertificates })
                    SipManager.applyNetworkSettings(core, manager.config)
                    // Media encryption follows the first enabled account only. With no enabled
                    // accounts, the core keeps its current encryption settings.
                    val primary = enabled.firstOrNull() as AccountConfig?
                    if (primary != null) {
                        core.setMediaEncryption(
                            when (primary.encryption) {
                                EncryptionMode.NONE -> MediaEncryption.None
                                EncryptionMode.SRTP -> MediaEncryption.SRTP
                                EncryptionMode.ZRTP -> MediaEncryption.ZRTP
                                EncryptionMode.DTLS -> MediaEncryption.DTLS
                            }
                        )
                        core.setMediaEncryptionMandatory(primary.encryptionMandatory)
                    }
                    SipManager.applyCodecSettings(manager, core, manager.config)
                    SipManager.applyMediaOptions(manager, core, manager.config.mediaOptions)
                    // Video is allowed when any enabled account allows it
                    val videoEnabled = manager.accounts.any { it.enabled && it.isComplete() && it.videoEnabled }
                    val videoResult = runCatching {
                        val policy = manager.factory.createVideoActivationPolicy()
                        policy.setAutomaticallyAccept(videoEnabled)
                        policy.setAutomaticallyInitiate(false)
                        core.setVideoActivationPolicy(policy)
                        for (type in core.videoPayloadTypes) {
                            type.enable(videoEnabled)
                        }
                    }
                    // Any exception in the video block stops the remaining payload updates and
                    // leads to a call to l8.a.t().
                    if (videoResult.exceptionOrNull() != null) {
                        l8.a.t()
                    }
                    manager.activeAccounts = enabled
                    // The presence key pairs a triple (id, domain, list) for each enabled account
                    // with presence on and a non-empty list with the friend entries of enabled
                    // accounts. reloadAccounts runs only when this pair differs from the stored
                    // one, and it is given the full, unfiltered friend list.
                    val presence = enabled.filter { it.presenceEnabled && it.presenceList.isNotEmpty() }
                        .map { Triple(it.id, it.domain, it.presenceList) }
                    val contacts = manager.friendEntries.filter { enabledIds.contains(it.accountId) }
                    val subscriptionKey = Pair(presence, contacts)
                    if (subscriptionKey != manager.subscriptionKey) {
                        manager.subscriptionKey = subscriptionKey
                        manager.reloadAccounts(core, enabled, manager.friendEntries)
                    }
                    return Unit
                }
                // With no core, nothing is applied or stored apart from the call to l8.a.s().
                l8.a.s()
                return Unit
            }
            18 -> {
                val manager = first as SipManager
                val settings = second as SipSettings
                // The port comparison must run before config is overwritten. The new settings are
                // stored even without a core, but applied only when a core exists.
                val portChanged = manager.config.sipLocalPort != settings.sipLocalPort
                manager.config = settings
                val core = manager.core
                if (core != null) {
                    SipManager.applyPort(core, settings.sipLocalPort)
                    SipManager.applyNetworkSettings(core, settings)
                    SipManager.applyCodecSettings(manager, core, settings)
                    SipManager.applyMediaOptions(manager, core, settings.mediaOptions)
                    if (portChanged) {
                        // Registers are refreshed only after a port change, and any exception from
                        // that refresh is discarded.
                        runCatching { core.refreshRegisters() }
                    }
                }
                return Unit
            }
            19 -> {
                (first as SendChannel<Any?>).trySend(second)
                return Unit
            }
            20 -> {
                val stream = first as Http2Connection
                // Forwards the connection and the settings currently held in the ref to onSettings
                // on the connection's w.
                stream.w.onSettings(stream, (second as Ref.ObjectRef<Settings>).element)
                return Unit
            }
            21 -> {
                // An IOException from onStream is logged through X9.n.i with the connection's y,
                // and the stream is then closed with PROTOCOL_ERROR. An IOException from that
                // close is swallowed, while other exception types propagate.
                try {
                    (first as Http2Connection).w.onStream(second as Http2Stream)
                } catch (exception: IOException) {
                    X9.n.i(4, "Http2Connection.Listener failure for " + (first as Http2Connection).y, exception)
                    try {
                        (second as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, exception)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            22 -> {
                // Reads the current LocalPinnableContainer value from the node in second and
                // stores it in the captured ref.
                val result = (second as V.L).currentValueOf(LocalPinnableContainer)
                (first as Ref.ObjectRef<Any?>).element = result
                return Unit
            }
            23 -> {
                // Walks the nodes from chain.e along H links, but only when chain.f's y has mask 8
                // set. Each node whose x has the bit is searched depth-first through its
                // delegates: semantics nodes write into the configuration held in the ref, and
                // V0.f.f(stack) supplies the next node to visit.
                val chain = (first as androidx.compose.ui.node.a).u0
                if (((chain.f as Modifier.Node).y and 8) != 0) {
                    var node: Modifier.Node? = chain.e as V0.q0
                    while (node != null) {
                        if ((node.x and 8) != 0) {
                            var current: Modifier.Node? = node
                            var stack: MutableVector<Modifier.Node>? = null
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    val config = second as Ref.ObjectRef<SemanticsConfiguration>
                                    // A clearing node replaces the ref's configuration with a
                                    // fresh one marked as clearing, so anything written to the old
                                    // one is no longer reached through the ref. The merge flag is
                                    // set on whichever configuration is current, and n then writes
                                    // into it.
                                    if (current.shouldClearDescendantSemantics) {
                                        val fresh = SemanticsConfiguration()
                                        config.element = fresh
                                        fresh.isClearingSemantics = true
                                    }
                                    if (current.shouldMergeDescendantSemantics) {
                                        config.element.isMergingSemanticsOfDescendants = true
                                    }
                                    current.n(config.element)
                                } else if ((current.x and 8) != 0 && current is DelegatingNode) {
                                    var child = current.k0
                                    var count = 0
                                    while (child != null) {
                                        if ((child.x and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = r0.d(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.L
                                    }
                                    // a single matching child is visited next without using the stack
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = V0.f.f(stack)
                            }
                        }
                        node = node.H
                    }
                }
                return Unit
            }
            24 -> {
                val delegate = first as V0.O
                val scope = delegate.a().Z?.Q ?: (V0.f.C(delegate.a) as ViewGroup).placementScope
                val placeable = second as V0.N
                val layerBlock = placeable.w0
                // Both branches place at the placeable's x0 and y0. When w0 is null the placement
                // goes through T0.Q.e, otherwise through T0.Q.l with w0 passed along.
                if (layerBlock == null) {
                    T0.Q.e(delegate.a(), placeable.x0, placeable.y0)
                } else {
                    T0.Q.l(delegate.a(), placeable.x0, placeable.y0, layerBlock)
                }
                return Unit
            }
            25 -> {
                (first as V0.c0).C0(second as Canvas)
                return Unit
            }
            26 -> {
                val view = first as ViewGroup
                val holder = second as ViewGroup
                // Removes the holder from the view's layout first, then from both lookup maps.
                // Removing the holder from holderToLayoutNode returns the layout node used as the
                // key to remove from the reverse map. Setting importantForAccessibility to 0
                // resets the holder to Android's automatic accessibility mode.
                view.androidViewsHandler.removeViewInLayout(holder)
                val layoutNodeToHolder = view.androidViewsHandler.layoutNodeToHolder
                val layoutNode = view.androidViewsHandler.holderToLayoutNode.remove(holder)
                (layoutNodeToHolder as MutableMap<Any?, Any?>).remove(layoutNode)
                holder.importantForAccessibility = 0
                return Unit
            }
            27 -> {
                val scrollObserver = first as W0.H0
                val horizontal = scrollObserver.H
                val vertical = scrollObserver.L
                val oldX = scrollObserver.x
                val oldY = scrollObserver.y
                // Each delta is the current scroll value minus the value recorded last time. It is
                // zero when that axis is absent or nothing was recorded yet, so the first run only
                // records. For example, a recorded 100 and a current 140 give deltaX 40, which
                // triggers the update.
                val deltaX = if (horizontal != null && oldX != null) (horizontal.value.invoke() as Number).toFloat() - oldX else 0.0f
                val deltaY = if (vertical != null && oldY != null) (vertical.value.invoke() as Number).toFloat() - oldY else 0.0f
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val delegate = second as W0.J
                    val virtualId = delegate.G(scrollObserver.h)
                    val focused = delegate.t().get(delegate.j0) as W0.I0?
                    if (focused != null) {
                        // An IllegalStateException while updating the focused node's screen bounds
                        // is ignored, and the invalidation still runs.
                        try {
                            val info = delegate.k0
                            if (info != null) {
                                info.setBoundsInScreen(delegate.l(focused))
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    delegate.y.invalidate()
                    val target = delegate.t().get(virtualId) as W0.I0?
                    if (target != null) {
                        val semanticsNode = target.a
                        if (semanticsNode != null) {
                            val layoutNode = semanticsNode.c
                            if (layoutNode != null) {
                                // The scroll value providers are stored under the virtual id
                                // before C is called on the layout node.
                                if (horizontal != null) {
                                    delegate.m0.put(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    delegate.n0.put(virtualId, vertical)
                                }
                                delegate.C(layoutNode)
                            }
                        }
                    }
                }
                // The current values are recorded after every run, whether or not a delta was
                // found, so the next run compares against them.
                if (horizontal != null) {
                    scrollObserver.x = horizontal.value.invoke() as Float?
                }
                if (vertical != null) {
                    scrollObserver.y = vertical.value.invoke() as Float?
                }
                return Unit
            }
            28 -> {
                // Reads the item provider's current value and returns what b0.k gives for the list
                // state, that provider and K9.p of the state's range and the provider.
                val itemProvider = (first as State<b0.i>).value
                val state = second as LazyListState
                val range = state.a.f.value as IntRange
                return b0.k(state, itemProvider, K9.p(range, itemProvider))
            }
            else -> {
                (first as Ref.ObjectRef<Closeable>).element.closeQuietly()
                val connection = (second as Ref.ObjectRef<RealWebSocket.Streams?>).element
                if (connection != null) {
                    connection.closeQuietly()
                }
                return Unit
            }
        }
    }
}
