/*
 * Builds the Compose UI pieces, gesture callbacks and one call-transfer action used around the
 * call and lead screens, all through one two-argument function type. The kind fixed at
 * construction picks which branch invoke runs, and first and second hold the two values that
 * branch reads. Most branches take a Composer and an int of change flags and emit UI, skipping
 * when nothing changed. Kinds 13, 14 and 28 instead take gesture or slider numbers and write them
 * into refs and states, and kinds 16 and 18 act as measure callbacks; kind 16 wraps its content in
 * a kind-15 instance that supplies the child scope. Kind 26 takes a number and transfers the
 * active call. The two star icons are built once and kept in static fields shared by every
 * instance.
 */
package app.auth

import G0.*
import G6.*
import L0.*
import Q0.*
import T0.*
import W.*
import app.accounts.AccountAction
import app.brand.Brand
import app.call.ui.CallFinisher
import app.call.ui.CallScreenKt
import app.call.ui.CallScreenSemantics
import app.call.ui.CallUiState
import app.call.ui.CallViewModel
import app.calls.AccountStatus
import app.calls.VoipManager
import app.crm.Contact
import app.crm.LeadConstants
import app.crm.LeadSummary
import app.crm2.LeadStrings
import app.crm2.UiStrings
import app.forms.ButtonLabels
import app.forms.FieldLabels
import app.locale.StringBundle
import app.locale.Translations
import app.log.LogHolder
import app.map.LabelContent
import app.map.LeadIconContent
import app.map.SelectTabAction
import app.map.StateSetter
import app.menu.MenuEntry
import app.theme.AppColors
import app.wrapper.GeoDistance
import app.wrapper.TaggedWrapper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.lanmevia.sip.ui.call.CallActivity
import kotlin.jvm.internal.Ref
import org.linphone.core.Call
import p0.*
import n0.*
import p1.*

class CallComposables : Function2<Any?, Any?, Any?> {
  // Branch selector read on every invoke; the ScreenHeader constructor always sets 4, and any
  // value with no matching branch falls to the row layout in the else case.
  val kind: Int
  // The branch's captured values: first and second are untyped and each branch casts them, so an
  // instance built with the wrong types for its kind throws ClassCastException when first invoked,
  // not when constructed.
  val first: Any?
  val second: Any?

  constructor(header: ScreenHeader, onBack: () -> Unit) {
    // Kind 4 renders a header title from the ScreenHeader and a back control wired to onBack.
    this.kind = 4
    this.first = header
    this.second = onBack
  }

  // General constructor; note the parameter order is second, kind, first, so a call such as
  // CallComposables(content, 15, boxScope) stores content in second and boxScope in first.
  constructor(second: Any?, kind: Int, first: Any?) {
    this.kind = kind
    this.second = second
    this.first = first
  }

  // Dispatches on kind; the casts below can only be checked at runtime, so each branch trusts that
  // its caller passed the argument types it expects.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg1: Any?, arg2: Any?): Any? {
    // Composer.Empty is the sentinel rememberedValue returns when a slot has never been written,
    // which tells the branches below whether to create and store a fresh callback.
    val empty = Composer.Empty
    val modifier = Modifier
    // Only kind 17 clears this flag, when its item key is no longer found; it starts true on every
    // invoke so a previous call cannot leak into the next.
    var present = true
    // Kind 26 is handled in the outer else because its arguments are a number and a second string
    // rather than a Composer and change flags.
    if (kind != 26) {
      return when (kind) {
            0 -> {
              val composed = arg1 as Composer
              // Compose skip check: when arg2 masked with 0xb equals 2 and the composer is
              // skipping, the previous output is kept; e.g. arg2 = 6 gives 6 and 0xb = 2 and may
              // skip, while arg2 = 3 gives 3 and always recomposes.
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The test tag lets UI tests find the picker's close control by the string
                  // shown.
                  val closeModifier = modifier.testTag("brand-picker-close")
                  // The key passed with the content lets the composer keep the same lambda slot
                  // across recompositions.
                  val content = x0.b_2.b(-939623582, BrandPickerContent(0, first as BrandPicker), composed)
                  n0.G1_2.q(second as () -> Unit, closeModifier, false, null, null, null, null, null, null, content,
                      composed, 805306416, 508)
              }
              Unit
            }

            1 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The brand's name replaces the name placeholder in the template; e.g. a
                  // template containing that placeholder and a brand called Acme yields the
                  // template text with Acme in its place.
                  val template = (second as AuthStrings).nameTemplate
                  val brand = first as Brand
                  n0.r5_2.b(AuthStrings.format(template, arrayOf("name" to brand.name)), null, 0L, 0L, null, null,
                      null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131070)
              }
              Unit
            }

            2 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // Content is built from the AuthStrings with variant 10 and handed to the same
                  // n0.G1_2.q call as kind 0, here without a modifier.
                  val content = x0.b_2.b(-1378713767, AuthTextContent(first as AuthStrings, 10), composed)
                  n0.G1_2.q(second as () -> Unit, null, false, null, null, null, null, null, null, content,
                      composed, 805306368, 510)
              }
              Unit
            }

            // Shows the second value as text only when it is non-null and the text held in the
            // first state is non-empty, so an empty input shows nothing.
            3 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else if (second as String? != null && (first as MutableState<String>).value.length > 0) {
                  n0.r5_2.b(second as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                      null, null, composed, 0, 0, 131070)
              }
              Unit
            }

            4 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The title and the back content are each wrapped with their own fixed key so
                  // both keep stable slots when the header recomposes.
                  n0.O_2.b(x0.b_2.b(1752874736, HeaderTitleContent(first as ScreenHeader, 0), composed), null,
                      x0.b_2.b(-327708942, BackButtonContent(second as () -> Unit, 0), composed), null, null, null,
                      composed, 390, 122)
              }
              Unit
            }

            5 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // A null favorite flag counts as not favorite because only an exact true takes
                  // the filled-star branch.
                  val isFavorite = (second as LeadSummary).favorite == true
                  val strings = first as LeadStrings
                  if (isFavorite) {
                    // Each branch opens a replace group with its own key, so switching favorite on
                    // or off discards the other branch's slots instead of reusing them.
                    composed.startReplaceGroup(-1391025919)
                    // Filled star, built once and cached
                    var icon = app.dialer.ui.U4_2.a
                    if (icon == null) {
                      val builder = L0.d_2("Filled.Star", false)
                      val fill = H0.H_2(H0.r_2.b)
                      val path = G6.g_2(10)
                      path.I(12.0f, 17.27f)
                      path.G(18.18f, 21.0f)
                      path.H(-1.64f, -7.03f)
                      path.G(22.0f, 9.24f)
                      path.H(-7.19f, -0.61f)
                      path.G(12.0f, 2.0f)
                      path.G(9.19f, 8.63f)
                      path.G(2.0f, 9.24f)
                      path.H(5.46f, 4.73f)
                      path.G(5.82f, 21.0f)
                      path.r()
                      // The finished path commands are added to the builder with a fill before
                      // build, and the built icon is what gets cached.
                      L0.d_2.a(builder, path.w as ArrayList<*>, fill)
                      icon = builder.b()
                      app.dialer.ui.U4_2.a = icon
                    }
                    // The filled star gets the starred label as its description and the app's star
                    // tint.
                    n0.l2_2.a(icon, strings.starredLabel, null, AppColors.starTint, composed, 3072, 4)
                    composed.endReplaceGroup()
                  } else {
                    composed.startReplaceGroup(-1391022288)
                    // Outlined star border, built once and cached
                    var icon = e7.g5_2.a
                    if (icon == null) {
                      val builder = L0.d_2("Outlined.StarBorder", false)
                      val fill = H0.H_2(H0.r_2.b)
                      val path = G6.g_2(10)
                      path.I(22.0f, 9.24f)
                      path.H(-7.19f, -0.62f)
                      path.G(12.0f, 2.0f)
                      path.G(9.19f, 8.63f)
                      path.G(2.0f, 9.24f)
                      path.H(5.46f, 4.73f)
                      path.G(5.82f, 21.0f)
                      path.G(12.0f, 17.27f)
                      path.G(18.18f, 21.0f)
                      path.H(-1.63f, -7.03f)
                      path.G(22.0f, 9.24f)
                      path.r()
                      path.I(12.0f, 15.4f)
                      path.H(-3.76f, 2.27f)
                      path.H(1.0f, -4.28f)
                      path.H(-3.32f, -2.88f)
                      path.H(4.38f, -0.38f)
                      path.G(12.0f, 6.1f)
                      path.H(1.71f, 4.04f)
                      path.H(4.38f, 0.38f)
                      path.H(-3.32f, 2.88f)
                      path.H(1.0f, 4.28f)
                      path.G(12.0f, 15.4f)
                      path.r()
                      L0.d_2.a(builder, path.w as ArrayList<*>, fill)
                      icon = builder.b()
                      e7.g5_2.a = icon
                    }
                    // The outlined star passes 0L for color so n0.l2_2.a falls back to its own
                    // default tint.
                    n0.l2_2.a(icon, strings.unstarredLabel, null, 0L, composed, 0, 12)
                    composed.endReplaceGroup()
                  }
              }
              Unit
            }

            6 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  val content = x0.b_2.c(722421252, LeadIconContent(first as LeadStrings, 6), composed)
                  n0.G1_2.j(second as () -> Unit, null, false, null, null, content, composed, 196608, 30)
              }
              Unit
            }

            7 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // One entry is emitted per string, and the tab whose position equals the state's
                  // value is marked selected; e.g. with three items and value 1, only index 1 is
                  // selected.
                  val items = second as List<String>
                  val selectedIndex = first as MutableState<Int>
                  items.forEachIndexed { index: Int, item: String ->
                      val isSelected = selectedIndex.value == index
                      // The replace group scopes the remembered click action to this iteration so
                      // each tab keeps its own slot.
                      composed.startReplaceGroup(-760794751)
                      // changed records the index, so a tab that moves to a new position gets a
                      // fresh action instead of one bound to its old index.
                      val indexChanged = composed.changed(index)
                      var onClick = composed.rememberedValue()
                      // The action is rebuilt only on the first composition or when the index
                      // changed; otherwise the stored SelectTabAction is reused so the tab is not
                      // seen as changed.
                      if (indexChanged || onClick == empty) {
                        onClick = SelectTabAction(index, selectedIndex)
                        composed.updateRememberedValue(onClick)
                      }
                      composed.endReplaceGroup()
                      // Each tab's label is a separate keyed content built from the item text.
                      n0.P4_2.b(isSelected, onClick as () -> Unit, null, false,
                          x0.b_2.c(1938972505, LabelContent(item, 1), composed), null, 0L, 0L, null, composed, 24576)
                  }
               }
              Unit
            }

            8 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The first value is the title text and second is passed as the trailing content
                  // of n0.O_2.b.
                  val title = x0.b_2.c(1429034540, LabelContent(first as String, 5), composed)
                  // Header background and content colors come from AppColors rather than the theme
                  // default.
                  val colors = n0.G1_2.H(AppColors.headerBackground, AppColors.headerContent, composed, 22)
                  n0.O_2.b(title, null, null, second as Function3<Any?, Any?, Any?, Any?>, null, colors, composed, 6, 86)
              }
              Unit
            }

            9 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // Second is a string mapping function, and its result for the first value is
                  // what is shown.
                  n0.r5_2.b((second as Function1<String, String>).invoke(first as String), null, 0L, 0L, null, null,
                      null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131070)
              }
              Unit
            }

            10 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  val contact = first as Contact
                  // The label text comes from UiStrings for the contact's status, and the color is
                  // looked up separately.
                  val text: String = (second as UiStrings).getStatusLabel(contact.status)
                  val status = contact.status
                  // When statusColors has no entry for the status the lookup gives null and a
                  // fixed fallback color is used instead.
                  val color = LeadConstants.statusColors[status] as Long?
                  n0.r5_2.b(text, null, H0.B_2.b(color ?: 4287931320L), 0L, null, null, null, 0L, null, null, 0L, 0,
                      false, 0, 0, null, null, composed, 0, 0, 131066)
              }
              Unit
            }

            11 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  val pair = second as Pair<*, *>
                  val latitude = (pair.first as Number).toDouble()
                  val longitude = (pair.second as Number).toDouble()
                  val contact = first as Contact
                  // Both contact coordinates must be set, since !! throws a NullPointerException
                  // on a contact missing either one.
                  val contactLatitude: Double = contact.latitude!!
                  val contactLongitude: Double = contact.longitude!!
                  // The distance from GeoDistance.between is divided by 1000; e.g. 2500.0 becomes
                  // 2.5 and is shown as 2.5 km.
                  val distanceKm = GeoDistance.between(latitude, longitude, contactLatitude, contactLongitude) / 1000.0
                  // String.format uses the default locale, so the decimal separator follows the
                  // device, and the text style is read from the composition local n0.v5_2.a.
                  n0.r5_2.b(String.format("%.1f km", distanceKm), null, 0L, 0L, null, null, null, 0L, null, null,
                      0L, 0, false, 0, 0, null, (composed.consume(n0.v5_2.a) as n0.t5_2).o, composed, 0, 0, 65534)
              }
              Unit
            }

            12 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The active flag is read from the state on each composition, so a change to it
                  // recomposes this branch.
                  val active = (second as T0.v_2).f.value as Boolean
                  // A reusable group keyed on the flag keeps the content's slots when it is active
                  // and deactivates them rather than removing them when it is not.
                  composed.startReusableGroup(207, active)
                  val activeChanged = composed.changed(active)
                  // Only when active is the stored content invoked with change flags 0; otherwise
                  // deactivateToEndGroup is told whether the flag just changed.
                  if (active) {
                    (first as Function2<Composer, Int, Unit>).invoke(composed, 0)
                  } else {
                    composed.deactivateToEndGroup(activeChanged)
                  }
                  composed.endReusableGroup()
              }
              Unit
            }

            13 -> {
              // Kind 13 takes a change and a position value instead of a Composer.
              val change = arg1 as Q0.r_2
              val position = (arg2 as G0.c_2).a
              // Passes the change to R0.f_2.a with the stored R0.e_2 before calling change.a(),
              // and only then records the position in the LongRef in first.
              R0.f_2.a(second as R0.e_2, change)
              change.a()
              (first as Ref.LongRef).element = position
              Unit
            }

            14 -> {
              // Only the first argument is used; the second is converted to float and then
              // dropped.
              val dragAmount: Float = (arg1 as Number).toFloat()
              (arg2 as Number).toFloat()
              // The FloatRef keeps the total returned so far, so each call applies only the new
              // delta; e.g. previous 3 and drag 10 pass 7 to W.o0_2.a and store its result plus 3.
              val consumed = second as Ref.FloatRef
              val previous = consumed.element
              // Adding previous back keeps the ref as the running total rather than just the
              // latest result.
              consumed.element = (first as W.o0_2).a(dragAmount - previous) + previous
              Unit
            }

            15 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  (second as Function3<Any?, Any?, Any?, Any?>).invoke(first as Z.r_2, composed, 0)
              }
              Unit
            }

            16 -> {
              val scope = arg1 as T0.b0_2
              // The constraints are unwrapped from p1.a_2 and passed both to the child scope and
              // to the measure step.
              val constraints = (arg2 as p1.a_2).a
              // The Z.r_2 child scope is built from these constraints and the measure scope and is
              // captured by the kind-15 content below.
              val boxScope = Z.r_2(constraints, scope)
              // Kind 15 invokes the content with this scope as its first argument, so the content
              // can read the constraints it is measured with.
              val content = CallComposables(first as x0.a_2, 15, boxScope)
              // Content is composed under the Unit key and the resulting measurables go to the
              // stored T0.H_2, whose a result is returned from invoke.
              val measurables = scope.N(Unit, x0.a_2(-1945019079, content, true))
              (second as T0.H_2).a(scope, measurables, constraints)
            }

            17 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The provider is fetched fresh from the item content on each composition, so
                  // its count and keys reflect the latest list.
                  val itemContent = second as c0.u_2
                  val provider = itemContent.b.invoke() as c0.v_2
                  val item = first as c0.t_2
                  // The item caches its last index, which is only trusted if it is still in range
                  // and still holds the same key.
                  var index = item.c
                  val count = provider.c()
                  val key = item.a
                  // Look the key up again when the cached index no longer points at it
                  if (index >= count || !provider.a(index).equals(key)) {
                    // On a miss the index is found by key and written back to the item, so the
                    // next composition checks the new position first; e.g. a cached 5 with count 3
                    // triggers this lookup.
                    index = provider.b(key)
                    if (index != -1) {
                      item.c = index
                    }
                  }
                  // A key no longer in the provider marks the item absent, and its content is
                  // deactivated below instead of being composed at a stale index.
                  if (index == -1) {
                    present = false
                  }
                  // The reusable group keyed on presence lets an item that disappears and returns
                  // reuse its slots.
                  composed.startReusableGroup(207, present)
                  val presentChanged = composed.changed(present)
                  if (present) {
                    app.feature.Y2_2.a(provider, itemContent.a, index, item.a, composed, 0)
                  } else {
                    composed.deactivateToEndGroup(presentChanged)
                  }
                  composed.endReusableGroup()
                  // Runs after the group closes, on every composition whether or not the item is
                  // present, with the key and a Y8.a_2 built from the item.
                  p0.d_2.d(key, Y8.a_2(6, item), composed)
              }
              Unit
            }

            18 -> {
              val scope = arg1 as T0.b0_2
              val constraints = (arg2 as p1.a_2).a
              // Kind 18 wraps the measure scope with the item content from second before calling
              // the stored measure function with the constraints rewrapped.
              val measureScope = c0.y_2(second as c0.u_2, scope)
              (first as Function2<Any?, Any?, Any?>).invoke(measureScope, p1.a_2(constraints)) as T0.I_2
            }

            19 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The holder is stored into the state before the content runs, so the content
                  // reads the holder from this composition.
                  val holder = e7.q7.a(composed)
                  val saveableHolder = second as c0.N_2
                  // Writing the state value means any reader of saveableHolder.b sees the new
                  // holder on its next read.
                  saveableHolder.b.value = holder
                  (first as Function3<Any?, Any?, Any?, Any?>).invoke(saveableHolder, composed, 8)
              }
              Unit
            }

            20 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                val entry = second as MenuEntry
                // The menu entry's label is resolved against the given Translations at composition
                // time, so changing the translations changes the label on recomposition.
                n0.l2_2.a(entry.icon, entry.label(first as Translations), null, 0L, composed, 0, 12)
              }
              Unit
            }

            21 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The arrangement built with 12 and the alignment below feed the measure policy
                  // for this column of two fields.
                  val arrangement = Z.j.g(12)
                  // The group start and end calls below must stay balanced and in this nesting
                  // order: three replaceable groups and one node are opened and closed in reverse.
                  composed.startReplaceableGroup(-483455358)
                  val measurePolicy = Z.s_2.a(arrangement, B0.b_2.h0, composed)
                  composed.startReplaceableGroup(-1323940314)
                  // The compound key hash is written to the node only when inserting or when it
                  // differs from the remembered value, avoiding a redundant apply on each
                  // recomposition.
                  val keyHash = composed.compoundKeyHash
                  val localMap = composed.currentCompositionLocalMap
                  val factory = V0.j.b
                  val skippableUpdate = T0.X.i(modifier)
                  // A composer whose applier is not an Applier is rejected by p0.d_2.J before any
                  // node is created.
                  if (composed.applier !is Applier<*>) {
                    p0.d_2.J()
                  }
                  // A new layout node is created only while inserting; on recomposition the
                  // existing node is reused with useNode.
                  composed.startReusableNode()
                  if (composed.inserting) {
                    composed.createNode(factory)
                  } else {
                    composed.useNode()
                  }
                  p0.d_2.V(measurePolicy, V0.j.f, composed)
                  p0.d_2.V(localMap, V0.j.e, composed)
                  val setKeyHash = V0.j.g
                  // Remembering the key hash lets the check skip the apply when nothing changed.
                  if (composed.inserting || composed.rememberedValue() != keyHash) {
                    composed.updateRememberedValue(keyHash)
                    composed.apply(keyHash, setKeyHash)
                  }
                  // The modifier update is applied after the policy and locals have been set on
                  // the node.
                  skippableUpdate.invoke(p0.w0_2(composed), composed, 0)
                  composed.startReplaceableGroup(2058660585)
                  // The second state backs the first field, labelled FieldLabels.primary, and the
                  // first state backs the field labelled FieldLabels.secondary.
                  val firstState = second as MutableState<String>
                  val firstValue = firstState.value
                  val firstModifier = modifier.fillMaxWidth(1.0f)
                  composed.startReplaceGroup(2088697465)
                  // The change handler is remembered without a key, so a StateSetter is created
                  // once and then reused for as long as this slot exists.
                  var onFirstChange = composed.rememberedValue()
                  if (onFirstChange == empty) {
                    onFirstChange = StateSetter(24, firstState)
                    composed.updateRememberedValue(onFirstChange)
                  }
                  composed.endReplaceGroup()
                  // The true value in the later arguments, with the given flag ints, is passed
                  // unchanged to n0.B3_2.b for both fields, so they are configured the same apart
                  // from value, handler and label.
                  n0.B3_2.b(firstValue, onFirstChange as Function1<String, Unit>, firstModifier, false, false, null,
                      FieldLabels.primary, null, null, null, null, null, null, false, null, null, null, true, 0, 0,
                      null, null, null, composed, 1573296, 12582912, 0, 8257464)
                  // The second field mirrors the first but writes into the first state through
                  // StateSetter variant 25.
                  val secondState = first as MutableState<String>
                  val secondValue = secondState.value
                  val secondModifier = modifier.fillMaxWidth(1.0f)
                  composed.startReplaceGroup(2088707672)
                  var onSecondChange = composed.rememberedValue()
                  if (onSecondChange == empty) {
                    onSecondChange = StateSetter(25, secondState)
                    composed.updateRememberedValue(onSecondChange)
                  }
                  composed.endReplaceGroup()
                  n0.B3_2.b(secondValue, onSecondChange as Function1<String, Unit>, secondModifier, false, false, null,
                      FieldLabels.secondary, null, null, null, null, null, null, false, null, null, null, true, 0, 0,
                      null, null, null, composed, 1573296, 12582912, 0, 8257464)
                  // The four closing calls undo, in reverse order, the groups and node opened
                  // above.
                  composed.endReplaceableGroup()
                  composed.endNode()
                  composed.endReplaceableGroup()
                  composed.endReplaceableGroup()
              }
              Unit
            }

            22 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                n0.r5_2.b((second as Function1<Any?, Any?>).invoke(first) as String, null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 0, 0, 131070)
              }
              Unit
            }

            23 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // Same node-building sequence as kind 21 with an explicit alignment, then two
                  // calls whose order sets the order of the children.
                  val alignment = B0.b_2.j0
                  val arrangement = Z.j.g(12)
                  composed.startReplaceableGroup(-483455358)
                  val measurePolicy = Z.s_2.a(arrangement, alignment, composed)
                  composed.startReplaceableGroup(-1323940314)
                  val keyHash = composed.compoundKeyHash
                  val localMap = composed.currentCompositionLocalMap
                  val factory = V0.j.b
                  val skippableUpdate = T0.X.i(modifier)
                  if (composed.applier !is Applier<*>) {
                    p0.d_2.J()
                  }
                  composed.startReusableNode()
                  if (composed.inserting) {
                    composed.createNode(factory)
                  } else {
                    composed.useNode()
                  }
                  p0.d_2.V(measurePolicy, V0.j.f, composed)
                  p0.d_2.V(localMap, V0.j.e, composed)
                  val setKeyHash = V0.j.g
                  if (composed.inserting || composed.rememberedValue() != keyHash) {
                    composed.updateRememberedValue(keyHash)
                    composed.apply(keyHash, setKeyHash)
                  }
                  skippableUpdate.invoke(p0.w0_2(composed), composed, 0)
                  composed.startReplaceableGroup(2058660585)
                  // Second is wired to the call with ButtonLabels.primary and first to the one
                  // with ButtonLabels.secondary, so the primary control is emitted before the
                  // secondary.
                  n0.g2_2.c(second as () -> Unit, null, null, 0L, 0L, null, null, ButtonLabels.primary, composed,
                      12582912)
                  n0.g2_2.b(first as () -> Unit, null, null, 0L, 0L, null, null, ButtonLabels.secondary, composed,
                      12582912, 126)
                  composed.endReplaceableGroup()
                  composed.endNode()
                  composed.endReplaceableGroup()
                  composed.endReplaceableGroup()
              }
              Unit
            }

            24 -> {
              val composed = arg1 as Composer
                    if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                        composed.skipToGroupEnd()
                    } else {
                        // The box modifier adds the CallScreenSemantics properties to the plain
                        // modifier before it is used for the node.
                        val boxModifier = b1.m_2.b(modifier, false, CallScreenSemantics.properties)
                        composed.startReplaceableGroup(733328855)
                        // The box measure policy comes from Z.o_2.c with the B0.b_2.h alignment.
                        val measurePolicy = Z.o_2.c(B0.b_2.h, false, composed)
                        composed.startReplaceableGroup(-1323940314)
                        val keyHash = composed.compoundKeyHash
                        val localMap = composed.currentCompositionLocalMap
                        val factory = V0.j.b
                        val skippableUpdate = T0.X.i(boxModifier)
                        if (composed.applier !is Applier<*>) {
                          p0.d_2.J()
                        }
                        composed.startReusableNode()
                        if (composed.inserting) {
                          composed.createNode(factory)
                        } else {
                          composed.useNode()
                        }
                        p0.d_2.V(measurePolicy, V0.j.f, composed)
                        p0.d_2.V(localMap, V0.j.e, composed)
                        val setKeyHash = V0.j.g
                        if (composed.inserting || composed.rememberedValue() != keyHash) {
                          composed.updateRememberedValue(keyHash)
                          composed.apply(keyHash, setKeyHash)
                        }
                        skippableUpdate.invoke(p0.w0_2(composed), composed, 0)
                        composed.startReplaceableGroup(2058660585)
                        // The activity supplies the view model and call id, each cast when read,
                        // and the first value is a State whose current value is the CallUiState.
                        val activity = second as CallActivity
                            // Two CallFinisher instances built with variants 0 and 1 on the same
                            // activity are passed at the first and fifth positions of callScreen.
                            CallScreenKt.callScreen(
                                    CallFinisher(activity, 0),
                                    activity.callViewModel.value as CallViewModel,
                                    (first as State<*>).value as CallUiState,
                                    activity.callIdState.value as String,
                                    CallFinisher(activity, 1),
                                    composed,
                                    64
                                )
                        composed.endReplaceableGroup()
                        composed.endNode()
                        composed.endReplaceableGroup()
                        composed.endReplaceableGroup()
                    }
              Unit
            }

            25 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // The line number from first replaces the line placeholder in the bundle's label
                  // text.
                  val text = StringBundle.format((second as StringBundle).lineLabel, "line" to (first as String))
                  // The text style is read from the composition local n0.v5_2.a, so it follows the
                  // current theme.
                  val style = (composed.consume(n0.v5_2.a) as n0.t5_2).m
                  // Padding is 12 dp horizontally and 4 dp vertically, with the remaining ints
                  // passed as n0.r5_2.b expects.
                  n0.r5_2.b(text, modifier.padding(12.dp, 4.dp), 0L, 0L, null, null, null, 0L, null, o1.i_2(3), 0L,
                      2, false, 2, 0, null, style, composed, 48, 3120, 54780)
              }
              Unit
            }

            27 -> {
              val composed = arg1 as Composer
              if (((arg2 as Number).toInt() and 0xb) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                  // Looks up the account's live status by its id in the current map; an id with no
                  // entry gives null, which renderDialKey still receives.
                  val liveStatus = (first as State<Map<*, *>>).value[(second as AccountAction).id] as AccountStatus?
                  TaggedWrapper.renderDialKey(liveStatus, composed, 0)
              }
              Unit
            }

            28 -> {
              // Kind 28 takes a start and an end value, both converted to float.
              val start: Float = (arg1 as Number).toFloat()
              val end: Float = (arg2 as Number).toFloat()
              // Both ends are written into the range state's float states, and the start is also
              // kept in the FloatRef in first for the caller.
              val rangeState = (second as n0.A_2).a
              (rangeState.h as MutableFloatState).floatValue = start
              (rangeState.i as MutableFloatState).floatValue = end
              (first as Ref.FloatRef).element = start
              Unit
            }

            else -> {
              val composed = arg1 as Composer
              // This default branch masks with 3 rather than 0xb; e.g. arg2 = 6 gives 6 and 3 = 2
              // and may skip.
              if (((arg2 as Number).toInt() and 3) == 2 && composed.skipping) {
                composed.skipToGroupEnd()
              } else {
                // The row keeps the minimum width and height from n0.V_2 and then applies the
                // padding passed in second.
                val rowModifier = modifier.defaultMinSize(n0.V_2.c, n0.V_2.d).padding(second as PaddingValues)
                val arrangement = Z.j.e
                val alignment = B0.b_2.Y
                composed.startReplaceableGroup(693286680)
                val measurePolicy = Z.c0_2.a(arrangement, alignment, composed)
                composed.startReplaceableGroup(-1323940314)
                val keyHash = composed.compoundKeyHash
                val localMap = composed.currentCompositionLocalMap
                val factory = V0.j.b
                val skippableUpdate = T0.X.i(rowModifier)
                if (composed.applier !is Applier<*>) {
                  p0.d_2.J()
                }
                composed.startReusableNode()
                if (composed.inserting) {
                  composed.createNode(factory)
                } else {
                  composed.useNode()
                }
                p0.d_2.V(measurePolicy, V0.j.f, composed)
                p0.d_2.V(localMap, V0.j.e, composed)
                val setKeyHash = V0.j.g
                if (composed.inserting || composed.rememberedValue() != keyHash) {
                  composed.updateRememberedValue(keyHash)
                  composed.apply(keyHash, setKeyHash)
                }
                skippableUpdate.invoke(p0.w0_2(composed), composed, 0)
                composed.startReplaceableGroup(2058660585)
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(Z.d0_2.a, composed, 6)
                // Between these groups, first is invoked with Z.d0_2.a as its scope and change
                // flags 6 to emit the row's children.
                composed.endReplaceableGroup()
                composed.endNode()
                composed.endReplaceableGroup()
                composed.endReplaceableGroup()
              }
              Unit
            }
          }
    } else {
      // Transfers the current (or first) call to the given number
      val number = arg1 as String
      // The number string is the transfer target; the second argument is only cast.
      arg2 as String
        (first as MutableState<Boolean>).value = false
        // The call controller must be a VoipManager; any other type throws ClassCastException
        // here.
        val voip = (second as CallViewModel).controller.linphone as VoipManager
        val core = voip.core
        // With no core there is nothing to transfer, and invoke simply returns Unit.
        if (core != null) {
          // The current call is preferred, and when there is none the first entry in the core's
          // call list is used instead.
          var currentCall: Call? = core.currentCall
          if (currentCall == null) {
            val calls = core.calls
            currentCall = if (calls.isEmpty()) null else calls[0]
            // With no current call and an empty list the transfer is abandoned silently.
            if (currentCall == null) {
              return Unit
            }
          }
          // The call's id from callInfo goes into address normalization, and 0 counts as no id.
          val callId = voip.callInfo(currentCall).id
          // A zero id becomes null; e.g. id 42 passes 42, while id 0 passes null.
          val targetId = if (callId != 0L) callId else null
          // The number is trimmed before normalization, so surrounding whitespace never reaches
          // the address factory.
          val address = voip.factory.createAddress(voip.normalizeAddress(number.trim(), targetId))
          // If the factory cannot build an address from the normalized text, no transfer is
          // attempted.
          if (address != null) {
            // The call is transferred to the built address.
            currentCall.transferTo(address)
            address.asStringUriOnly()
            // A log entry is written after the transfer request.
            LogHolder.logger.log()
          }
        }
        return Unit
    }
  }
}
