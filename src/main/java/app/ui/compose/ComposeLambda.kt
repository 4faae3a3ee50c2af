/*
 * Runs the bodies of many small two-argument callbacks in one function class, with `kind` choosing
 * the branch inside `invoke` and `captured` supplying the value that branch reads. Most branches
 * take a composer and a number, and either call `composer.V()` or emit one piece of UI from the
 * captured object: text, a button, an icon or a column. A few branches take other arguments: a
 * fold step over `B0` elements, a transition check, an offset calculation, a saver restore, and
 * three handlers for change sets. Of the change-set handlers, one queues elements under a lock,
 * one sends the set onward once, and one merges the set into a pending value with compare-and-set.
 * Arguments must have the types the chosen branch casts them to, or `invoke` throws
 * ClassCastException. The only state shared across calls sits in `captured` and in the two static
 * icon cache fields used by kind 18.
 */
package app.ui.compose

import B0.*
import G0.*
import G6.*
import L0.*
import T.*
import W0.*
import account.sync.ActionCallback
import account.sync.CloudSaveViewModel
import account.sync.ComposableSingletons6
import android.content.res.Configuration
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.account.AccountExtra
import app.account.AccountTestResult
import app.call.ui.CallViewModel
import app.call.ui.ThemeState
import app.calls.CallSnapshot
import app.channel.ChannelIcon
import app.crm.ApiKeyEntry
import app.crm.ChannelCatalog
import app.crm.ChannelMeta
import app.crm.Contact
import app.crm.ContactChannel
import app.crm2.BusinessCardsStrings
import app.crm2.ClientFormStrings
import app.auth.EmptyStateItem
import app.locale.StringBundle
import app.outline.ComposeOutlines
import app.registration.StateSnapshot
import app.settings.CallTheme
import app.summary.SummaryItem
import app.theme.CallThemeHost
import app.feature.LocaleStrings as StringsProvider
import app.ui.foundation.CallContentLambda
import app.wrapper.IndicationLambda
import app.wrapper.TaggedWrapper
import com.lanmevia.sip.ui.call.CallActivity
import p0.*
import n0.*
import x9.*
import p1.*
import z0.*
import r0.*
import y0.*
import v9.*

// Several two-argument lambdas merged into one class: `kind` selects the body,
// `captured` holds the value the selected lambda closes over.
class ComposeLambda(@JvmField val kind: Int, @JvmField val captured: Any?) :
    kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Sends the changed set to the channel if any entry may be observed by a snapshot flow.
    private fun sendIfObserved(changed: Any?, snapshot: Any?): Any? {
        // An `r0.f_2` set is walked through its raw metadata and key arrays. Any other set falls
        // through to the plain iteration at the bottom.
        val set = changed as Set<*>
        if (set is r0.f_2) {
            val elements = set.h
            val keys = elements.b
            val metadata = elements.a
            // Each metadata long packs eight one-byte slot markers, and `lastIndex` is the last
            // group scanned. A metadata array of size 3 gives `lastIndex` 1, so groups 0 and 1 are
            // read. A size below 2 makes `lastIndex` negative, and the method returns without
            // sending anything.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slot = metadata[index]
                    // Skip metadata groups that hold no full slot.
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // The count is 8 for every group before `lastIndex` and 7 for the group at
                        // `lastIndex`. For index 0 and `lastIndex` 1, `(0 - 1).inv()` is 0 and
                        // shifts to 0, giving 8. For index 1, `(0).inv()` is -1 and `ushr 31`
                        // gives 1, giving 7.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (offset in 0 until count) {
                            // A low byte below 128 marks a slot whose key is read. Bytes of 128 or
                            // more are passed over.
                            if ((slot and 0xFFL) < 128L) {
                                // Slot `offset` of group `index` maps to key position `index * 8 +
                                // offset`, so offset 3 of group 2 reads `keys[19]`.
                                val element = keys[(index shl 3) + offset]
                                // The set is sent at most once, on the first element that is not a
                                // `z0.A_2` or whose `b(4)` returns true. Every later element is
                                // ignored.
                                if (element !is z0.A_2 || element.b(4)) {
                                    (captured as x9.i_2).k(set)
                                    return Unit
                                }
                            }
                            // Shifting right by eight bits brings the next slot's marker into the
                            // low byte for the next offset.
                            slot = slot shr 8
                        }
                        // Only the group at `lastIndex` yields a count other than 8, so this break
                        // ends the scan after that last group.
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            return Unit
        }
        // For a general set, an empty collection returns at once. Otherwise the same `b(4)` rule
        // picks the first element that triggers the send.
        val iterable: Iterable<*> = set
        if (iterable is Collection<*> && iterable.isEmpty()) {
            return Unit
        }
        for (element in iterable) {
            if (element is z0.A_2 && !element.b(4)) {
                continue
            }
            (captured as x9.i_2).k(set)
            return Unit
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Any `kind` without its own branch, 28 or above, or negative, runs the `else` branch that
        // merges change sets.
        when (kind) {
            0 -> {
                // Kind 0 is a fold step: it adds `second` to the accumulated `first` through
                // `acc.j`. An element of type `B0.j` is first replaced by the result of its stored
                // three-argument function, called with `B0.m_2.b`, the captured composer and 0,
                // then passed with that composer to `B0.a_2.c`.
                val acc = first as B0.p_2
                var element: B0.p_2 = second as B0.n_2
                if (element is B0.j) {
                    val factory = element.d as Function3<B0.p_2, p0.q_2, Int, B0.p_2>
                    val composer = captured as p0.q_2
                    element = B0.a_2.c(factory.invoke(B0.m_2.b, composer, 0), composer)
                }
                return acc.j(element)
            }

            1 -> {
                val composer = first as p0.q_2
                // This guard repeats in each composable branch. The number is masked with 0xB, and
                // when the result is 2 and `composer.G()` is true, the branch only calls
                // `composer.V()`. For example, 6 masks to 2 (0110 AND 1011), so bit 4 does not
                // change the outcome, while 3 masks to 3 and always emits content.
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Kinds 1 to 8, 20 and 22 all pass a single string from the captured object to
                    // `n0.r5_2.b`, leaving every other argument at the same fixed values.
                    n0.r5_2.b(
                        (captured as TaggedWrapper).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            2 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    n0.r5_2.b(
                        (captured as BusinessCardsStrings).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            3 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val meta = captured as ChannelMeta
                    // The prefix and name are joined by two spaces, so prefix "#" and name "Sales"
                    // render as "#  Sales".
                    n0.r5_2.b(
                        "${meta.prefix}  ${meta.name}", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            4 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    ChannelCatalog.all
                    // The shown text is the title of the catalog entry that `ChannelCatalog.find`
                    // returns for the contact channel's `type`, not a field of the channel itself.
                    n0.r5_2.b(
                        ChannelCatalog.find((captured as ContactChannel).type).title, null, 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            5 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    n0.r5_2.b(
                        (captured as ChannelIcon).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            6 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    n0.r5_2.b(
                        (captured as ClientFormStrings).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            7 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    n0.r5_2.b(
                        (captured as Contact).name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            8 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    n0.r5_2.b(
                        (captured as ApiKeyEntry).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            9 -> {
                // Kind 9 returns a Boolean. It is true only when both states equal
                // `T.x_2.PostExit` and the captured object's `a.d` is false, and any other pair of
                // states gives false.
                val current = first as T.x_2
                val target = second as T.x_2
                val postExit = T.x_2.PostExit
                return current == postExit && target == postExit && !(captured as T.L_2).a.d
            }

            10 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Kind 10 emits one node per lambda in the captured list, in list order. Each
                    // element must be a two-argument function, and each is invoked with the
                    // composer and 0 between the node's start and end calls.
                    val contents = captured as List<*>
                    val size = contents.size
                    for (index in 0 until size) {
                        val content = contents[index] as Function2<Any?, Any?, Any?>
                        // The hash is read before the node starts. `ComposeOutlines.updateKeyHash`
                        // is called only when `composer.O` is true or `composer.Q()` no longer
                        // equals this earlier value.
                        val keyHash = composer.P
                        val constructor = V0.j.c
                        composer.b0(-692256719)
                        // When `composer.a` is not a `p0.e_2`, the branch calls `p0.d_2.J()` and
                        // then throws NullPointerException, so no node is created.
                        if (composer.a !is p0.e_2) {
                            p0.d_2.J()
                            throw NullPointerException()
                        }
                        composer.e0()
                        if (composer.O) {
                            // With `composer.O` true the node is built from `V0.j.c`, and
                            // otherwise `composer.n0()` is called instead. Kinds 14 and 19 take
                            // the same choice with `V0.j.b`.
                            composer.m(constructor)
                        } else {
                            composer.n0()
                        }
                        val setKeyHash = V0.j.g
                        if (composer.O || composer.Q() != keyHash) {
                            ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        content.invoke(composer, 0)
                        // Both `r(true)` and `r(false)` must follow each content call. They close
                        // what `b0` and the node start opened, and the next loop pass expects that
                        // balance.
                        composer.r(true)
                        composer.r(false)
                    }
                }
                return Unit
            }

            11 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    (captured as W0.a_2).a(8, composer)
                }
                return Unit
            }

            12 -> {
                // Kind 12 asks the captured object for an offset, passing 0L, the size taken from
                // `first`, and the direction in `second`. It returns that offset wrapped in a new
                // `p1.i_2`.
                val size = (first as p1.k_2).a
                val direction = second as p1.l_2
                val offset = (captured as B0.g_2).a(0L, size, direction)
                return p1.i_2(offset)
            }

            13 -> {
                // Kind 13 ignores `first` and forwards only the `a` value of the `G0.c_2` argument
                // to `f` on the captured object.
                val position = (second as G0.c_2).a
                (captured as g0.c0_2).f(position)
                return Unit
            }

            14 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    Z.j.a
                    // Kind 14 builds a column spaced by `Z.j.g(8)` that holds two texts: a
                    // registration result, then a fixed note. `ComposeOutlines.endContent` closes
                    // it after the second text.
                    val spacing = Z.j.g(8)
                    composer.b0(-483455358)
                    val modifier = B0.m_2.b
                    val measurePolicy = Z.s_2.a(spacing, B0.b_2.h0, composer)
                    composer.b0(-1323940314)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val constructor = V0.j.b
                    val skippable = T0.X.i(modifier)
                    if (composer.a !is p0.e_2) {
                        p0.d_2.J()
                        throw NullPointerException()
                    }
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    // The measure policy and the composition locals are written into the node
                    // through `p0.d_2.V` before the key hash check. Kind 19 keeps the same order.
                    p0.d_2.V(measurePolicy, V0.j.f, composer)
                    p0.d_2.V(locals, V0.j.e, composer)
                    val setKeyHash = V0.j.g
                    if (composer.O || composer.Q() != keyHash) {
                        ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOutlines.startContent(0, skippable, p0.w0_2(composer), composer, 2058660585)
                    val snapshot = captured as StateSnapshot
                    val strings: StringBundle = StringsProvider.current()
                    val code = snapshot.code
                    // Known result codes map to strings from the current bundle, and an unknown
                    // code is shown as it stands. For example, "timeout" shows `strings.timeout`,
                    // while "xyz" shows "xyz".
                    val reason = when (code) {
                        "register_ok" -> strings.registerOk
                        "timeout" -> strings.timeout
                        "auth_failed" -> strings.authFailed
                        "connect_error" -> strings.connectError
                        "dns_error" -> strings.dnsError
                        "sip_error" -> strings.sipError
                        "unsupported_algorithm" -> strings.unsupportedAlgorithm
                        "forbidden_target" -> strings.forbiddenTarget
                        "socket_error" -> strings.socketError
                        "no_digest" -> strings.noDigest
                        "not_sip" -> strings.notSip
                        else -> code
                    }
                    val detail = snapshot.detail
                    // The detail is appended after " — " only when `s9.j.H(detail)` is false and
                    // the detail differs from the code. Code "timeout" with detail "timeout" shows
                    // only the mapped reason.
                    n0.r5_2.b(
                        if (!s9.j.H(detail) && detail != code) "$reason — $detail" else reason, null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                    val bodyStyle = (composer.l(n0.v5_2.a) as n0.t5_2).l
                    // This second text is a fixed Russian note saying the account was not saved
                    // and can be saved anyway, with the device then doing the check itself. It is
                    // drawn in the `l` style and with the `s` value from the two composition
                    // locals read here.
                    n0.r5_2.b(
                        "Учётка не сохранена. Можно сохранить всё равно — например, если SIP-сервер доступен только из сети заведения; тогда проверку сделает само устройство.",
                        null, (composer.l(n0.E0_2.a) as n0.B0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, bodyStyle, composer, 6, 0, 65530,
                    )
                    ComposeOutlines.endContent(composer, false, true, false, false)
                }
                return Unit
            }

            15 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // An `AccountExtra` whose `id` is 0L gets the "new BLF key" title. Any other
                    // id gets the plain "BLF key" title.
                    n0.r5_2.b(
                        if ((captured as AccountExtra).id == 0L) "Новая BLF-клавиша" else "BLF-клавиша",
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 131070,
                    )
                }
                return Unit
            }

            16 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Kind 16 emits a button whose action is an `ActionCallback` built from the
                    // captured view model with tag 1. Its content is
                    // `ComposableSingletons6.saveButtonContent`.
                    n0.G1_2.q(
                        ActionCallback(captured as CloudSaveViewModel, 1), null, false, null, null, null, null, null,
                        null, ComposableSingletons6.saveButtonContent, composer, 805306368, 510,
                    )
                }
                return Unit
            }

            17 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val activity = captured as CallActivity
                    // The controller state is collected from the activity's view model on every
                    // pass, so a theme change in that flow reaches the dark/light choice below.
                    val state = e7.k6_2.c((activity.callViewModel.value as CallViewModel).controllerStateFlow, composer)
                    val theme = (state.value as ThemeState).theme
                    composer.a0(-99920336)
                    val darkTheme = when (theme) {
                        CallTheme.SYSTEM ->
                            ((composer.l(AndroidCompositionLocals_androidKt.a) as Configuration).uiMode and 0x30) == 32
                        CallTheme.DARK -> true
                        CallTheme.LIGHT -> false
                    }
                    composer.r(false)
                    // The state holder and the computed `darkTheme` are both captured in a
                    // `CallContentLambda` of kind 2, so the call content reads the same values the
                    // theme choice used.
                    CallThemeHost.show(
                        x0.b_2.c(1649938395, CallContentLambda(2, activity, state, darkTheme), composer),
                        composer,
                        6,
                    )
                }
                return Unit
            }

            18 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    var icon: L0.e_2?
                    if ((captured as CallSnapshot).isVideoOn) {
                        // Each icon is built only on the first call that finds its static field
                        // null, and later calls reuse the stored instance. `isVideoOn` picks the
                        // "Filled.Videocam" icon, and otherwise "Filled.VideocamOff".
                        icon = app.dialer.ui.Y4_2.b
                        if (icon == null) {
                            val builder = L0.d_2("Filled.Videocam", false)
                            L0.B_2.a
                            val fill = H0.H_2(H0.r_2.b)
                            val path = G6.g_2(10)
                            path.I(17.0f, 10.5f)
                            path.U(7.0f)
                            path.u(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                            path.C(4.0f)
                            path.u(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                            path.V(10.0f)
                            path.u(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            path.D(12.0f)
                            path.u(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                            path.V(-3.5f)
                            path.H(4.0f, 4.0f)
                            path.V(-11.0f)
                            path.H(-4.0f, 4.0f)
                            path.r()
                            // The path's command list is added with a solid fill, and
                            // `builder.b()` produces the icon that is stored into the cache field
                            // just below.
                            L0.d_2.a(builder, path.w as ArrayList<*>, fill)
                            icon = builder.b()
                            app.dialer.ui.Y4_2.b = icon
                        }
                    } else {
                        icon = app.dialer.ui.Z4_2.a
                        if (icon == null) {
                            val builder = L0.d_2("Filled.VideocamOff", false)
                            L0.B_2.a
                            val fill = H0.H_2(H0.r_2.b)
                            val path = G6.g_2(10)
                            path.I(21.0f, 6.5f)
                            path.H(-4.0f, 4.0f)
                            path.U(7.0f)
                            path.u(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                            path.C(9.82f)
                            path.G(21.0f, 17.18f)
                            path.U(6.5f)
                            path.r()
                            path.I(3.27f, 2.0f)
                            path.G(2.0f, 3.27f)
                            path.G(4.73f, 6.0f)
                            path.C(4.0f)
                            path.u(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                            path.V(10.0f)
                            path.u(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                            path.D(12.0f)
                            path.u(0.21f, 0.0f, 0.39f, -0.08f, 0.54f, -0.18f)
                            path.G(19.73f, 21.0f)
                            path.G(21.0f, 19.73f)
                            path.G(3.27f, 2.0f)
                            path.r()
                            L0.d_2.a(builder, path.w as ArrayList<*>, fill)
                            icon = builder.b()
                            app.dialer.ui.Z4_2.a = icon
                        }
                    }
                    // Whichever cached or newly built icon was chosen is passed to `n0.l2_2.a`
                    // with fixed flags 48 and 12.
                    n0.l2_2.a(icon, null, null, 0L, composer, 48, 12)
                }
                return Unit
            }

            19 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Kind 19 wraps the captured icon in a box aligned by `B0.b_2.H`. The icon
                    // inside gets the modifier from `c_2.l(modifier, 34)` and the tint `H0.r_2.c`.
                    val alignment = B0.b_2.H
                    composer.b0(733328855)
                    val modifier = B0.m_2.b
                    val measurePolicy = Z.o_2.c(alignment, false, composer)
                    composer.b0(-1323940314)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val constructor = V0.j.b
                    val skippable = T0.X.i(modifier)
                    if (composer.a !is p0.e_2) {
                        p0.d_2.J()
                        throw NullPointerException()
                    }
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    p0.d_2.V(measurePolicy, V0.j.f, composer)
                    p0.d_2.V(locals, V0.j.e, composer)
                    val setKeyHash = V0.j.g
                    if (composer.O || composer.Q() != keyHash) {
                        ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOutlines.startContent(0, skippable, p0.w0_2(composer), composer, 2058660585)
                    val tint = H0.r_2.c
                    val iconModifier = androidx.compose.foundation.layout.c_2.l(modifier, 34)
                    n0.l2_2.a(captured as L0.e_2, null, iconModifier, tint, composer, 3504, 0)
                    ComposeOutlines.endContent(composer, false, true, false, false)
                }
                return Unit
            }

            20 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    n0.r5_2.b(
                        (captured as EmptyStateItem).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            21 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // Kind 21 shows `SummaryItem.text` with its own modifier and non-default
                    // values, 2 and 1, where the other text branches pass 0. It also uses
                    // different flag words from the other text branches.
                    n0.r5_2.b(
                        (captured as SummaryItem).text,
                        androidx.compose.foundation.layout.c_2.p(B0.m_2.b, 0.0f, 96, 1), 0L, 0L, null, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 48, 3120, 120828,
                    )
                }
                return Unit
            }

            22 -> {
                val composer = first as p0.q_2
                if (((second as Number).toInt() and 0xB) == 2 && composer.G()) {
                    composer.V()
                } else {
                    val result = captured as AccountTestResult
                    val title = result.title
                    // When `s9.j.H(title)` returns true the subtitle is shown in place of the
                    // title. Otherwise the title is shown.
                    n0.r5_2.b(
                        if (s9.j.H(title)) result.subtitle else title, null, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                    )
                }
                return Unit
            }

            23 -> {
                val composer = first as p0.q_2
                // Kind 23 masks with 3 instead of 0xB, so bit 3 also counts. For example, 10 masks
                // to 2 here but to 10 under 0xB.
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.V()
                } else {
                    // The modifier carries the layout tag "indicatorRipple" and is then combined
                    // with the `n0.f4_2.a` value for `o0.x_2.d` through `e7.o0_2.a`.
                    val clipped = e7.o0_2.a(
                        androidx.compose.ui.layout.a_2.c(B0.m_2.b, "indicatorRipple"),
                        n0.f4_2.a(o0.x_2.d, composer),
                    )
                    val ripple = m0.s_2.a(false, 0.0f, 0L, composer, 0, 7)
                    V.a0_2.a
                    // The ripple and the captured `n0.A2_2` feed an `IndicationLambda` of kind 12.
                    // The result is applied to the modifier and passed to `Z.o_2.a`.
                    Z.o_2.a(B0.a_2.b(clipped, IndicationLambda(ripple, 12, captured as n0.A2_2)), composer, 0)
                }
                return Unit
            }

            24 -> {
                val composer = first as p0.q_2
                // Kind 24 returns normally only when the masked number is 2 and `composer.G()` is
                // true. In that case it calls `composer.V()`, and every other input throws
                // NullPointerException.
                if (((second as Number).toInt() and 3) != 2 || !composer.G()) {
                    throw NullPointerException()
                }
                composer.V()
                return Unit
            }

            25 -> {
                val set = first as Set<*>
                val recomposer = captured as p0.r0_2
                var continuation: v9.f_2? = null
                // Kind 25 runs while holding the lock on `recomposer.b`. Elements are queued only
                // when the recomposer's state compares at or above `p0.m0_2.Idle`, and otherwise
                // the set is dropped and nothing is resumed.
                synchronized(recomposer.b) {
                    if ((recomposer.r.value as p0.m0_2).compareTo(p0.m0_2.Idle) >= 0) {
                        val invalidations = recomposer.g
                        if (set is r0.f_2) {
                            val elements = set.h
                            val keys = elements.b
                            val metadata = elements.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var slot = metadata[index]
                                    // Skip metadata groups that hold no full slot.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (offset in 0 until count) {
                                            if ((slot and 0xFFL) < 128L) {
                                                val element = keys[(index shl 3) + offset]
                                                // This filter uses `b(1)` rather than the `b(4)`
                                                // that `sendIfObserved` uses. Every element that
                                                // passes is added to `recomposer.g`, not only the
                                                // first one.
                                                if (element !is z0.A_2 || element.b(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is z0.A_2 && !element.b(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        // `recomposer.u()` is called under the same lock, after all elements are
                        // queued. It may return null, in which case nothing is resumed.
                        continuation = recomposer.u()
                    }
                }
                // The continuation is resumed only after the lock on `recomposer.b` has been
                // released, so work it starts does not run while that lock is held.
                continuation?.resumeWith(Unit)
                return Unit
            }

            // Kind 26 hands its arguments to `sendIfObserved`, which sends the set through
            // `captured` at most once.
            26 -> return sendIfObserved(first, second)

            27 -> {
                val scope = first as y0.a_2
                val state = second as p0.W_2
                // Kind 27 restores a value only for states that are `z0.o_2`. Any other
                // implementation throws IllegalArgumentException with the message below.
                if (state !is z0.o_2) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                var result: Any? = null
                val saved = (captured as y0.l_2).d(scope, state.value)
                // When `d` on the captured object returns null, kind 27 returns null. Otherwise
                // the saved value is combined with the state's policy from `state.a()` by
                // `p0.d_2.O`.
                if (saved != null) {
                    val policy = state.a() as p0.F0_2
                    result = p0.d_2.O(saved, policy)
                }
                return result
            }

            else -> {
                // The else branch folds the new set into `observer.b`. A null pending value takes
                // the set itself, a pending set is combined with it by `Y8.p_2.g`, and a pending
                // list is extended by `Y8.o_2.M`.
                val set = first as Set<*>
                while (true) {
                    val observer = captured as z0.w_2
                    val pending = observer.b
                    val old = pending.get()
                    val merged: Collection<*>
                    if (old == null) {
                        merged = set
                    } else if (old is Set<*>) {
                        merged = Y8.p_2.g(*arrayOf(old, set))
                    } else {
                        if (old !is List<*>) {
                            // A pending value that is neither null, a set nor a list leads to
                            // `p0.d_2.z` and a thrown NullPointerException.
                            p0.d_2.z("Unexpected notification")
                            throw NullPointerException()
                        }
                        merged = Y8.o_2.M(old, Y8.p_2.f(set))
                    }
                    // The compare-and-set is retried while `observer.b` still holds the same `old`
                    // reference. If another caller has replaced it, the outer loop rereads the
                    // value and merges again, so no set is lost.
                    do {
                        if (pending.compareAndSet(old, merged)) {
                            // After a successful swap, `observer.a` is invoked with a new
                            // `z0.v_2(0, observer)` only when `z0.w_2.a(observer)` returns true.
                            // The branch returns Unit either way.
                            if (z0.w_2.a(observer)) {
                                val drain = z0.v_2(0, observer)
                                observer.a.invoke(drain)
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
        }
    }
}
