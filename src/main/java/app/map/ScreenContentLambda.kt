/*
 * Runs one of eleven composable bodies, chosen by `kind` (0 to 9 plus a catch-all), whenever the
 * three-argument function is invoked. Each body pulls its inputs from the untyped fields primary,
 * secondary, tertiary and quaternary by cast. The secondary constructors fix `kind` and place
 * their arguments into those slots. The primary constructor takes tertiary before secondary, so
 * every mapping must be checked against that order. invoke casts its second argument to p0.q_2 and
 * its third to an Int flags value. It then either calls composer.V() or emits content through the
 * composer, and the shared moreSheetItem builds each row for kind 2. Every branch returns Unit
 * except kind 6, which returns a B0.p_2 modifier.
 */
package app.map

import H0.*
import T.*
import androidx.compose.foundation.layout.FillElement
import app.dialer.ui.x7_2
import app.feature.d3
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Lambda
import n0.B3_2
import n0.G1_2
import n0.q3_2
import n0.r5_2
import n0.t5_2
import n0.v5_2
import n0.x2_2
import p0.*
import n0.*
import H5.*
import W5.*
import p0.Raw as p0

// Composable content lambdas of several screens, selected by `kind`.
class ScreenContentLambda(
    @JvmField val primary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 2. Positional order (primary, tertiary, secondary, quaternary) puts strings in primary,
     * sheetState in tertiary, navController in secondary and session in quaternary, which matches
     * the casts in branch 2.
     */
    constructor(strings: H5.r_2, navController: w2.z, sheetState: p0.W_2, session: I5.y_2) :
        this(strings, sheetState, navController, session, 2)

    /**
     * Kind 7. Options go to primary, expanded to tertiary, label to secondary and onSelect to
     * quaternary. Branch 7 casts primary to List, so the e9.a_2 passed here must also be a List at
     * run time or the loop throws ClassCastException.
     */
    constructor(options: e9.a_2, label: Function1<*, *>, onSelect: Function1<*, *>, expanded: p0.W_2) :
        this(options, expanded, label, onSelect, 7)

    /**
     * Kind 1. Strings go to primary, state to tertiary, the current route string to secondary and
     * navController to quaternary.
     */
    constructor(currentRoute: String, state: p0.W_2, navController: w2.z, strings: H5.r_2) :
        this(strings, state, currentRoute, navController, 1)

    /**
     * Kind 5. thirdState goes to primary, selectedTab to tertiary, secondState to secondary and
     * model to quaternary. The first constructor argument therefore does not land in primary.
     */
    constructor(selectedTab: p0.W_2, secondState: p0.W_2, thirdState: p0.W_2, model: Z5.O_2) :
        this(thirdState, selectedTab, secondState, model, 5)

    /**
     * Casts are not checked until a branch runs. A field whose object does not match its branch's
     * cast throws ClassCastException at that point, and so does a changedArg that is not a Number,
     * including in branches 4 and 6, which discard the value.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Values read back from the composer are compared to this object by identity (===) to tell
        // "nothing stored yet" apart from a stored value.
        val empty = p0.m_2.a
        // Every branch uses this as the base for new modifiers. Only branch 6 reassigns it and
        // returns it.
        var baseModifier: B0.p_2 = B0.m_2.b
        return when (kind) {
            // Top app bar actions
            0 -> {
                val rowScope = receiver as Z.d0_2
                val composer = composerArg as p0.q_2
                val changed = (changedArg as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6, and the result 16 means bit 4 is set while bits 0
                // and 6 are clear. For changed = 16, composer.V() runs if composer.G() is also
                // true and nothing below is emitted. For changed = 17 the test fails and the
                // content is always emitted.
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.V()
                } else {
                    composer.a0(1923800608)
                    val status = tertiary as p0.W_2
                    val isLead = (status.value as String) == "LEAD"
                    val value = status.value as String
                    val label = status.value as String
                    // The same tertiary string is passed once as is and once through primary's
                    // c(). The modifier passes 8f in its third float slot.
                    n0_2.e(value, (primary as H5.r_2).c(label),
                        androidx.compose.foundation.layout.a_2.l(B0.m_2.b, 0.0f, 0.0f, 8f, 0.0f, 11), composer, 384, 0)
                    // The click object is built only when the read returns the empty marker, using
                    // D5.h_2 with 20 and secondary's state, and is then handed to composer.k0. On
                    // later passes the value read back is used as the click handler.
                    var menuAction: Any? = A9.d_2.i(1923805200, composer, false)
                    if (menuAction === empty) {
                        val menuState = secondary as p0.W_2
                        menuAction = D5.h_2(20, menuState)
                        composer.k0(menuAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onMenuClick = menuAction as () -> Unit
                    composer.r(false)
                    val menuStrings = quaternary as H5.b_2
                    // The menu content is built from quaternary's strings under a fixed key. The
                    // literal flags 196614 and 30 are passed through unchanged.
                    G1_2.j(onMenuClick, null, false, null, null, x0.b_2.c(665054099, m_2(menuStrings, 7), composer),
                        composer, 196614, 30)
                }
                Unit
            }
            // Bottom navigation bar
            1 -> {
                val rowScope = receiver as Z.d0_2
                val composer = composerArg as p0.q_2
                var changed = (changedArg as Number).toInt()
                // Bits 1 to 3 are filled in only when the caller left them zero. For changed = 16,
                // a false composer.g(rowScope) gives 18, and 18 and 0x5b = 18, so the skip test
                // can pass. A true result gives 20, and 20 and 0x5b = 16, so the items are always
                // emitted.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.g(rowScope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && composer.G()) {
                    composer.V()
                } else {
                    // One bar item per I5.b_2 entry, emitted in declaration order, so reordering
                    // the enum reorders the bar.
                    for (item in I5.b_2.entries) {
                        val route = when (item) {
                            I5.b_2.CLIENTS -> K0.Clients.route
                            I5.b_2.PIPELINE -> K0.Pipeline.route
                            I5.b_2.MAP -> K0.Map.route
                            I5.b_2.FLYERS -> K0.Flyers.route
                            // MORE has no route, so it can never be shown as selected. Its click
                            // handler still receives a null route.
                            I5.b_2.MORE -> null
                        }
                        // Exact string match against secondary. For example, a current route equal
                        // to K0.Map.route selects only MAP.
                        val selected = route != null && (secondary as String) == route
                        val itemModifier = W0.K_2.A(baseModifier, item.testId)
                        val state = tertiary as p0.W_2
                        val navController = quaternary as w2.z
                        val onClick = E5.l_2(route, state, navController, 5)
                        val strings = primary as H5.r_2
                        // Only the scope bits 1 to 3 of the incoming flags are forwarded; the rest
                        // are fixed. For changed = 18: 18 and 0xe = 2, and 2 or 0x180c00 gives
                        // 0x180c02.
                        q3_2.b(rowScope, selected, onClick, x0.b_2.c(-1673988620, C0_2(item, strings, 0), composer),
                            itemModifier, false, x0.b_2.c(-2014820105, C0_2(item, strings, 1), composer), false,
                            null, null, composer, (changed and 0xe) or 0x180c00, 464)
                    }
                }
                Unit
            }
            // "More" bottom sheet
            2 -> {
                val columnScope = receiver as Z.t_2
                val composer = composerArg as p0.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val strings = primary as H5.r_2
                    // The call order below fixes the row order: flyer, business cards, codes and
                    // phone, then a divider, then profile and settings, then a divider, then
                    // sign-out, and finally a 16f spacer.
                    val flyerLabel = strings.i.e
                    val navController = secondary as w2.z
                    // Each navigation row gets its own D0_2 index, 0 to 5, over the same
                    // navController. Sign-out instead uses W_2 over the session from quaternary.
                    val openFlyer = D0_2(navController, 0)
                    val sheetState = tertiary as p0.W_2
                    moreSheetItem(sheetState, flyerLabel, "more-flyer", openFlyer, composer)
                    val labels = strings.i
                    moreSheetItem(sheetState, labels.g, "more-business-cards", D0_2(navController, 1), composer)
                    val openCodes = D0_2(navController, 2)
                    moreSheetItem(sheetState, labels.d, "more-codes", openCodes, composer)
                    val openPhone = D0_2(navController, 3)
                    moreSheetItem(sheetState, labels.h, "more-phone", openPhone, composer)
                    // G1_2.i with all defaults is called twice, to split the rows into three
                    // groups.
                    G1_2.i(null, 0.0f, 0L, composer, 0, 7)
                    val openProfile = D0_2(navController, 4)
                    moreSheetItem(sheetState, labels.i, "more-profile", openProfile, composer)
                    val openSettings = D0_2(navController, 5)
                    moreSheetItem(sheetState, labels.j, "more-settings", openSettings, composer)
                    G1_2.i(null, 0.0f, 0L, composer, 0, 7)
                    val session = quaternary as I5.y_2
                    val signOut = W_2(session, 1)
                    moreSheetItem(sheetState, labels.k, "more-sign-out", signOut, composer)
                    f7.i_2.a(androidx.compose.foundation.layout.c_2.e(baseModifier, 16f), composer)
                }
                Unit
            }
            // Animated content item
            3 -> {
                val visibilityScope = receiver as T.s_2
                val composer = composerArg as p0.q_2
                val changed = (changedArg as Number).toInt()
                // Same flag fill-in as branch 1, written into a new value instead of changing
                // `changed`.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(visibilityScope)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.G()) {
                    composer.V()
                } else {
                    val stateList = secondary as z0.q_2
                    val transition = primary as T.m_2
                    // D0.d_2 receives the state list, the key object in tertiary and the
                    // transition, with selector 8.
                    p0.d_2.d(visibilityScope, D0.d_2(stateList, tertiary, transition, 8), composer)
                    val scopes = transition.d
                    // Records the scope's `a` in the transition's `d` under tertiary as key. The
                    // cast requires the receiver to also be a T.t_2.
                    scopes.put(tertiary, (visibilityScope as T.t_2).a)
                    composer.b0(-492369756)
                    // The T.i_2 is created only when the read returns the empty marker, then
                    // stored through composer.k0. The b0 call with -492369756 is matched by
                    // composer.r(false) below.
                    var remembered: Any? = composer.Q()
                    if (remembered === empty) {
                        remembered = T.i_2()
                        composer.k0(remembered)
                    }
                    composer.r(false)
                    val contentScope = remembered as T.i_2
                    @Suppress("UNCHECKED_CAST")
                    (quaternary as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(contentScope, tertiary, composer, 0)
                }
                Unit
            }
            // Has no skip check: every call runs the full body.
            4 -> {
                val stateHolder = receiver as y0.b_2
                val composer = composerArg as p0.q_2
                (changedArg as Number).toInt()
                composer.b0(-492369756)
                // The layout state is built once from the receiver and a0.j over quaternary's
                // state.
                var rememberedState: Any? = composer.Q()
                if (rememberedState === empty) {
                    val state = quaternary as p0.W_2
                    val onStateChange = a0.j(state, 2)
                    rememberedState = c0.u_2(stateHolder, onStateChange)
                    composer.k0(rememberedState)
                }
                composer.r(false)
                val layoutState = rememberedState as c0.u_2
                composer.b0(-492369756)
                // Depends on layoutState from the step above, so the two remembered values must be
                // built in this order.
                var rememberedSubcompose: Any? = composer.Q()
                if (rememberedSubcompose === empty) {
                    val policy = Z7.e_2(layoutState)
                    rememberedSubcompose = T0.a0_2(policy)
                    composer.k0(rememberedSubcompose)
                }
                composer.r(false)
                val subcomposeState = rememberedSubcompose as T0.a0_2
                composer.b0(-1523807258)
                // A null primary skips the prefetch call. The group opened with -1523807258 and
                // closed by r(false) is entered either way.
                val prefetcher = primary as A2.a_2?
                if (prefetcher != null) {
                    d3.a(prefetcher, layoutState, subcomposeState, composer, 576)
                }
                composer.r(false)
                composer.b0(511388516)
                val stateChanged = composer.g(layoutState)
                val content = secondary as Function2<*, *, *>
                // `or` rather than `||`, so composer.g(content) is always called even when
                // layoutState already reported a change. The policy is rebuilt if either check
                // returns true or nothing is stored yet.
                val invalid = stateChanged or composer.g(content)
                var measurePolicy: Any? = composer.Q()
                if (invalid || measurePolicy === empty) {
                    measurePolicy = D5.b_2(layoutState, 18, content)
                    composer.k0(measurePolicy)
                }
                composer.r(false)
                val measure = measurePolicy as Function2<*, *, *>
                // tertiary is the modifier for the subcompose layout.
                T0.X.c(subcomposeState, tertiary as B0.p_2, measure, composer, 8)
                Unit
            }
            // Tab navigation bar
            5 -> {
                val rowScope = receiver as Z.d0_2
                val composer = composerArg as p0.q_2
                var changed = (changedArg as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.g(rowScope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && composer.G()) {
                    composer.V()
                } else {
                    // One tab per f6.b_2 entry. Selection is an equality test against the value
                    // held in tertiary.
                    for (tab in f6.b_2.entries) {
                        val selectedTab = tertiary as p0.W_2
                        val selected = (selectedTab.value as f6.b_2) == tab
                        composer.a0(-1249730878)
                        // All four composer.g checks run, because the eager `or` does not
                        // short-circuit. The click handler is rebuilt when any of them returns
                        // true or when nothing is stored yet.
                        val tabChanged = composer.g(selectedTab) or composer.g(tab)
                        val secondState = secondary as p0.W_2
                        val secondChanged = tabChanged or composer.g(secondState)
                        val thirdState = primary as p0.W_2
                        val invalid = secondChanged or composer.g(thirdState)
                        var onClick: Any? = composer.Q()
                        if (invalid || onClick === empty) {
                            onClick = E5.n_2(tab, selectedTab, secondState, thirdState, 3)
                            composer.k0(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onTabClick = onClick as () -> Unit
                        composer.r(false)
                        val model = quaternary as Z5.O_2
                        // The flags keep the scope bits from `changed`. For changed = 20: 20 and
                        // 0xe = 4, and 4 or 0xd80c00 gives 0xd80c04.
                        q3_2.b(rowScope, selected, onTabClick, x0.b_2.c(-1268407880, D5.b_2(tab, 20, model), composer),
                            null, false, null, false, null, null, composer, (changed and 0xe) or 0xd80c00, 408)
                    }
                }
                Unit
            }
            // The receiver is a modifier, and the branch returns a modifier rather than Unit.
            6 -> {
                val modifier = receiver as B0.p_2
                val composer = composerArg as p0.q_2
                (changedArg as Number).toInt()
                // The outer group 1634330012 is closed by the r(false) after the condition, and
                // the inner -492369756 group by the first r(false).
                composer.b0(1634330012)
                composer.b0(-492369756)
                var remembered: Any? = composer.Q()
                if (remembered === empty) {
                    // The U.c_2 is created with 1.0f only on the first pass, when nothing is
                    // stored yet.
                    remembered = U.d_2.a(1.0f)
                    composer.k0(remembered)
                }
                composer.r(false)
                val animatable = remembered as U.c_2
                val focusTarget = primary as H0.n_2
                // False only when primary is an H0.H_2 whose `a` equals H0.r_2.g. Any other H0.n_2
                // gives true.
                val showHandle = !(focusTarget is H0.H_2 && focusTarget.a == H0.r_2.g)
                // All three tests must hold: tertiary's b() is true, d1.E_2.b holds for the
                // value's `b`, and showHandle is true. Otherwise the returned value is B0.m_2.b,
                // not the receiver modifier.
                if ((tertiary as g0.u0_2).b()) {
                    val textValue = secondary as j1.v_2
                    if (d1.E_2.b(textValue.b) && showHandle) {
                        val selection = textValue.b
                        val selectionRange = d1.E_2(selection)
                        val effect = g0.e0_2(animatable, null)
                        // The effect is keyed by the text and the range built from `b`, so a
                        // change in either leads to a new g0.e0_2 being passed.
                        p0.d_2.e(textValue.a, selectionRange, effect, composer)
                        val selectionState = tertiary as g0.u0_2
                        val target = primary as H0.n_2
                        val offsetMapping = quaternary as j1.o_2
                        val value = secondary as j1.v_2
                        // Only on this path is the receiver extended, with a draw modifier over
                        // the animatable, the offset mapping, the value, the selection state and
                        // the target.
                        baseModifier = androidx.compose.ui.draw.a_2.c(modifier,
                            d1_2(animatable, offsetMapping, value, selectionState, target, 3))
                    }
                }
                composer.r(false)
                baseModifier
            }
            // Dropdown menu items
            7 -> {
                val columnScope = receiver as Z.t_2
                val composer = composerArg as p0.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.V()
                } else {
                    // One item per element of the list in primary. An empty list emits nothing.
                    for (option in primary as List<*>) {
                        val label = secondary as Function1<*, *>
                        val text = x0.b_2.c(-942969661, D5.b_2(label, 22, option), composer)
                        val onSelect = quaternary as Function1<*, *>
                        val expanded = tertiary as p0.W_2
                        // Each item's click goes to E5.l_2 with quaternary's callback, the option
                        // and the expanded state from tertiary, with selector 13.
                        G1_2.e(text, E5.l_2(onSelect, option, expanded, 13), null, null, null, false, null, null,
                            null, composer, 6, 508)
                    }
                }
                Unit
            }
            // SIP account import from a QR code or a pasted token
            8 -> {
                val padding = receiver as Z.V_2
                val composer = composerArg as p0.q_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.G()) {
                    composer.V()
                } else {
                    // The column fills the screen, applies the scaffold padding, and then applies
                    // x7_2.e with the value x7_2.d returns for this composer.
                    val scrollModifier = x7_2.e(
                        androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, padding),
                        x7_2.d(composer))
                    val spacing = 16f
                    // The same 16f is passed both to a_2.i and as the vertical spacing between
                    // children.
                    val columnModifier = androidx.compose.foundation.layout.a_2.i(scrollModifier, spacing)
                    val arrangement = Z.j.g(spacing)
                    composer.b0(-483455358)
                    val measurePolicy = Z.s_2.a(arrangement, B0.b_2.h0, composer)
                    composer.b0(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeConstructor = V0.j.b
                    val content = T0.X.i(columnModifier)
                    // When composer.a is not a p0.e_2, p0.d_2.J() is called and a
                    // NullPointerException is thrown. The result is kept and checked again for the
                    // inner row below.
                    val hasApplier = composer.a is p0.e_2
                    if (!hasApplier) {
                        p0.d_2.J()
                        throw NullPointerException()
                    }
                    composer.e0()
                    // composer.O chooses between composer.m with the node constructor and
                    // composer.n0().
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    p0.d_2.V(measurePolicy, V0.j.f, composer)
                    p0.d_2.V(localMap, V0.j.e, composer)
                    val setKeyHash = V0.j.g
                    // The key hash is written when composer.O is true or when the stored value
                    // differs from composer.P.
                    if (composer.O || composer.Q() != keyHash) {
                        A9.d_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    A9.d_2.w(0, content, p0.w0_2(composer), composer, 2058660585)
                    val typographyLocal = v5_2.a
                    val bodyStyle = (composer.l(typographyLocal) as t5_2).k
                    val colorsLocal = n0.E0_2.a
                    // The instruction text uses body style `k` from the typography local and
                    // colour field `s`.
                    r5_2.b("\u041e\u0442\u0441\u043a\u0430\u043d\u0438\u0440\u0443\u0439\u0442\u0435 QR-\u043a\u043e\u0434 \u0441 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u043c\u0438 SIP-\u0443\u0447\u0451\u0442\u043a\u0438 \u0438\u043b\u0438 \u0432\u0441\u0442\u0430\u0432\u044c\u0442\u0435 \u0442\u043e\u043a\u0435\u043d, \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u043d\u044b\u0439 \u043e\u0442 \u0430\u0434\u043c\u0438\u043d\u0438\u0441\u0442\u0440\u0430\u0442\u043e\u0440\u0430 (JSON, base64 \u0438\u043b\u0438 sip:user:pass@\u0441\u0435\u0440\u0432\u0435\u0440).",
                        null, (composer.l(colorsLocal) as n0.B0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, bodyStyle, composer, 6, 0, 65530)
                    val scanLauncher = tertiary as e.h_2
                    // The scan button spans the full width, and its click runs D5.u0_2 over the
                    // launcher in tertiary.
                    G1_2.a(D5.u0_2(scanLauncher, 1), androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                        false, null, null, null, null, null, null, account.sync.J_2.c, composer, 805306416, 508)
                    val tokenState = secondary as p0.P0_2
                    val token = tokenState.value as String
                    val viewModel = primary as g6.x_2
                    // The field shows the current token from secondary, and each edit is sent to
                    // viewModel.onInput. The literal 96f is passed to c_2.g.
                    B3_2.b(token, viewModel::onInput,
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), 96f, 0.0f, 2),
                        false, false, null, account.sync.J_2.d, null, null, null, null, null, null, false, null, null, null,
                        false, 0, 0, null, null, null, composer, 1573248, 0, 0, 8388536)
                    composer.a0(-179111342)
                    // The error text appears only when the token is not blank and no accounts were
                    // parsed. For example, "   " shows nothing, while "x" with an empty list shows
                    // the message in colour `w` with style `l`.
                    val hasToken = !(tokenState.value as String).isBlank()
                    val accountsState = quaternary as p0.P0_2
                    if (hasToken && (accountsState.value as List<*>).isEmpty()) {
                        r5_2.b("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0440\u0430\u0441\u043f\u043e\u0437\u043d\u0430\u0442\u044c \u0444\u043e\u0440\u043c\u0430\u0442 \u0442\u043e\u043a\u0435\u043d\u0430",
                            null, (composer.l(colorsLocal) as n0.B0_2).w, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (composer.l(typographyLocal) as t5_2).l, composer, 6, 0, 65530)
                    }
                    composer.r(false)
                    composer.a0(-179100868)
                    @Suppress("UNCHECKED_CAST")
                    for (account in accountsState.value as List<V5.f_2>) {
                        G1_2.b(androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f), null, null, null, null,
                            x0.b_2.c(246754256, D5.a_2(12, account), composer), composer, 196614, 30)
                    }
                    composer.r(false)
                    composer.a0(-179061166)
                    // The save row appears only when at least one account exists. It holds
                    // viewModel.save and a second button built from ca.e_2 with 9.
                    if (!(accountsState.value as List<*>).isEmpty()) {
                        val rowArrangement = Z.j.g(8f)
                        composer.b0(693286680)
                        val rowMeasurePolicy = Z.c0_2.a(rowArrangement, B0.b_2.X, composer)
                        composer.b0(-1323940314)
                        val rowKeyHash = composer.P
                        val rowLocalMap = composer.n()
                        val rowNodeConstructor = V0.j.b
                        val rowContent = T0.X.i(baseModifier)
                        // Reuses the check made for the outer column instead of reading composer.a
                        // again.
                        if (!hasApplier) {
                            p0.d_2.J()
                            throw NullPointerException()
                        }
                        composer.e0()
                        if (composer.O) {
                            composer.m(rowNodeConstructor)
                        } else {
                            composer.n0()
                        }
                        p0.d_2.V(rowMeasurePolicy, V0.j.f, composer)
                        p0.d_2.V(rowLocalMap, V0.j.e, composer)
                        val setRowKeyHash = V0.j.g
                        if (composer.O || composer.Q() != rowKeyHash) {
                            A9.d_2.v(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                        }
                        // The row content is invoked directly, and b0(2058660585) follows it.
                        rowContent.invoke(p0.w0_2(composer), composer, 0)
                        composer.b0(2058660585)
                        val accounts = accountsState as p0.W_2
                        G1_2.a(viewModel::save, null, false, null, null, null, null, null, null,
                            x0.b_2.c(-1571014722, D5.a_2(13, accounts), composer), composer, 805306368, 510)
                        G1_2.n(ca.e_2(9, viewModel), null, false, null, null, null, null, null, null, account.sync.J_2.e,
                            composer, 805306368, 510)
                        // Follows the inner row. The call at 409 follows the column, so their
                        // order must match the order in which the layouts were opened.
                        A9.d_2.A(composer, false, true, false, false)
                    }
                    A9.d_2.A(composer, false, false, true, false)
                    composer.r(false)
                }
                Unit
            }
            // Paged list with an optional page selector
            9 -> {
                val padding = receiver as Z.V_2
                val composer = composerArg as p0.q_2
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && composer.G()) {
                    composer.V()
                } else {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val contentModifier = androidx.compose.foundation.layout.a_2.h(fillMaxSize, padding)
                    composer.b0(-483455358)
                    val measurePolicy = Z.s_2.a(Z.j.c, B0.b_2.h0, composer)
                    composer.b0(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeConstructor = V0.j.b
                    val content = T0.X.i(contentModifier)
                    if (composer.a !is p0.e_2) {
                        p0.d_2.J()
                        throw NullPointerException()
                    }
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    p0.d_2.V(measurePolicy, V0.j.f, composer)
                    p0.d_2.V(localMap, V0.j.e, composer)
                    val setKeyHash = V0.j.g
                    if (composer.O || composer.Q() != keyHash) {
                        A9.d_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    A9.d_2.w(0, content, p0.w0_2(composer), composer, 2058660585)
                    composer.a0(-176887444)
                    val pagesState = primary as p0.P0_2
                    // The page count is the size of the list `a` in the current state value.
                    val pageCount = (pagesState.value as i6.e_2).a.size
                    val handler = tertiary as i6.h_2
                    // The selector row is drawn only for two or more pages. For 1 or 0 pages only
                    // the list appears.
                    if (pageCount > 1) {
                        val rowModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                        val horizontal = 12f
                        val vertical = 4f
                        // 12f on the left and right and 4f on the top and bottom, in the order
                        // left, top, right, bottom.
                        val contentPadding = Z.W_2(horizontal, vertical, horizontal, vertical)
                        val arrangement = Z.j.g(8f)
                        val model = secondary as Z5.O_2
                        val pages = pagesState as p0.W_2
                        app.feature.G_2.b(rowModifier, null, contentPadding, false, arrangement, null, null, false,
                            D0.d_2(pages, handler, model, 29), composer, 24966, 234)
                    }
                    composer.r(false)
                    val format = quaternary as SimpleDateFormat
                    val pages = pagesState as p0.W_2
                    // The list is always emitted with the same fillMaxSize element and receives
                    // the pages, the date format from quaternary and the handler.
                    app.feature.G_2.a(fillMaxSize, null, null, false, null, null, null, false,
                        i6.c_2(pages, format, handler, 0), composer, 6, 254)
                    A9.d_2.A(composer, false, true, false, false)
                }
                Unit
            }
            // Lock screen settings card
            else -> {
                val columnScope = receiver as Z.t_2
                val composer = composerArg as p0.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.V()
                } else {
                    // 16f inner padding and 8f spacing between rows.
                    val cardModifier = androidx.compose.foundation.layout.a_2.i(baseModifier, 16f)
                    val arrangement = Z.j.g(8f)
                    composer.b0(-483455358)
                    val measurePolicy = Z.s_2.a(arrangement, B0.b_2.h0, composer)
                    composer.b0(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeConstructor = V0.j.b
                    val content = T0.X.i(cardModifier)
                    if (composer.a !is p0.e_2) {
                        p0.d_2.J()
                        throw NullPointerException()
                    }
                    composer.e0()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.n0()
                    }
                    p0.d_2.V(measurePolicy, V0.j.f, composer)
                    p0.d_2.V(localMap, V0.j.e, composer)
                    val setKeyHash = V0.j.g
                    if (composer.O || composer.Q() != keyHash) {
                        A9.d_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    A9.d_2.w(0, content, p0.w0_2(composer), composer, 2058660585)
                    val strings = primary as Z5.h_2
                    r5_2.b(strings.o3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.l(v5_2.a) as t5_2).h, composer, 0, 0, 65534)
                    val settingsState = tertiary as p0.P0_2
                    // Each switch reads its own field of the latest settings value: o, p and q.
                    // Each change handler comes from j6.c_2 over the same scope and settings with
                    // index 0, 1 or 2 respectively.
                    val wakeScreen = (settingsState.value as W5.k_2).o
                    val scope = secondary as A9.c_2
                    val settings = quaternary as W5.s_2
                    val onWakeScreenChange = j6.c_2(scope, settings, 0)
                    app.dialer.ui.Y_2.c(strings.p3, strings.q3, wakeScreen, "lock_wake_screen", onWakeScreenChange, composer, 3072)
                    val showCaller = (settingsState.value as W5.k_2).p
                    val onShowCallerChange = j6.c_2(scope, settings, 1)
                    app.dialer.ui.Y_2.c(strings.r3, strings.s3, showCaller, "lock_show_caller", onShowCallerChange, composer, 3072)
                    val answerUnlocked = (settingsState.value as W5.k_2).q
                    val onAnswerUnlockedChange = j6.c_2(scope, settings, 2)
                    app.dialer.ui.Y_2.c(strings.t3, strings.u3, answerUnlocked, "lock_answer_unlocked", onAnswerUnlockedChange,
                        composer, 3072)
                    A9.d_2.A(composer, false, true, false, false)
                }
                Unit
            }
        }
    }

    /**
     * Shared by branch 2, which calls it once for each sheet row.
     */
    companion object {
        // One clickable row of the "More" sheet, tagged for tests.
        @JvmStatic
        fun moreSheetItem(sheetState: p0.W_2, label: String, testTag: String, onClick: () -> Unit, composer: p0.q_2) {
            // The outer group -21464884 is closed by the final r(false), and the inner group
            // 1250755157 by the r(false) before x2_2.a.
            composer.a0(-21464884)
            val text = x0.b_2.c(281338794, d_2(label, 7), composer)
            val itemModifier = W0.K_2.A(B0.m_2.b, testTag)
            composer.a0(1250755157)
            // Only onClick is checked. A different sheetState passed with the same onClick keeps
            // the earlier handler, which still holds the old state.
            val changed = composer.g(onClick)
            var clickHandler: Any? = composer.Q()
            if (changed || clickHandler === p0.m_2.a) {
                // E0_2 wraps the caller's action together with the sheet state, with selector 0.
                clickHandler = E0_2(onClick, sheetState, 0)
                composer.k0(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onItemClick = clickHandler as () -> Unit
            composer.r(false)
            // The click is attached on top of the test-tagged modifier, so the tag and the click
            // apply to the same node.
            x2_2.a(text, androidx.compose.foundation.a_2.d(itemModifier, false, null, null, onItemClick, 7), null,
                null, null, null, null, 0.0f, 0.0f, composer, 6, 508)
            composer.r(false)
        }
    }
}
