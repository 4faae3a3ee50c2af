/*
 * Draws a read-only text field that shows label(input) and toggles a menu, then draws the menu
 * that lists the options. The scope argument supplies the view, the margin, the anchor values, the
 * expanded flag, the toggle callback and the descriptions. stateHolder holds the Boolean that
 * decides whether the menu shows, and a choice goes through onSelect. The same label function
 * supplies both the field text and the menu item text.
 */
package account.sync

import android.view.View
import app.map.MenuItems
import app.map.StateResetAction
import app.map.TextLabel
import app.widgets.IconContent
import kotlin.jvm.internal.Lambda
import n0.B3_2
import n0.G1_2
import n0.P1_2
import n0.S1_2
import n0.v1_2
import p0.W_2
import p0.b0_2
import p0.*

/** Content of the exposed dropdown box for a setting: a read-only text field anchoring a menu of [options]. */
class DropdownContent(
    @JvmField val label: (Any?) -> Any?,
    @JvmField val input: Any?,
    @JvmField val hint: String,
    @JvmField val stateHolder: W_2,
    options: e9.a_2,
    @JvmField val onSelect: (Any?) -> Any?,
) : Lambda<Unit>(3), (P1_2, p0.q_2, Int) -> Unit {

    // The options are kept as List<*> and cast back to e9.a_2 before the menu is built, so that
    // cast relies on the runtime type of the constructor argument.
    @JvmField val options: List<*> = options

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: P1_2, p2: p0.q_2, p3: Int) {
        // When bits 0xe are clear, bit 4 or 2 is added from p2.g(p1). The body is then bypassed
        // only if the masked value is 18 and p2.G() is true; for example, p3 16 with p2.g(p1)
        // false gives 18.
        if (((if ((p3 and 0xe) == 0) p3 or (if (p2.g(p1)) 4 else 2) else p3) and 0x5b) == 18 && p2.G()) {
            p2.V()
        } else {
            val input = this.input
            val label = this.label
            // The label result is cast to String, so a label function that returns another type
            // throws here.
            val s = label.invoke(input) as String
            val base = B0.m_2.b
            val margin = p1.f
            val anchorState = p1.g
            val view: View = p1.e
            val anchorWidth: b0_2 = p1.h
            val menuHeight: b0_2 = p1.i
            // The field modifier is built in layers: base wrapped with the scope's view, margin
            // and anchor values, then the toggle made from onExpandedChange and expanded, then the
            // expanded and collapsed descriptions, then p1.d, and finally 1.0f.
            val positioned = androidx.compose.ui.layout.a_2.d(
                base,
                v1_2(margin, 1, view, anchorState, anchorWidth, menuHeight),
            )
            val onExpandedChange = p1.j
            val expanded = p1.a
            val toggle = e0.b_2(onExpandedChange, expanded, 1)
            val pointer = Q0.C_2.a(positioned, toggle, S1_2(toggle, null))
            val expandedDescription = p1.b
            val collapsedDescription = p1.c
            val fieldModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.ui.focus.a_2.a(
                    b1.m_2.b(pointer, false, i0.c_2(expanded, expandedDescription, collapsedDescription, toggle)),
                    p1.d,
                ),
                1.0f,
            )
            val onValueChange = StaticLambdas.ignoreText
            val hint = this.hint
            val labelContent = x0.b_2.c(126510217, TextLabel(hint, 12), p2)
            val stateHolder = this.stateHolder
            B3_2.b(
                s, onValueChange, fieldModifier, false, true, null, labelContent, null, null,
                x0.b_2.c(-856602100, IconContent(3, stateHolder), p2), null,
                null, null, false, null, null, null, false, 0, 0, null, null, null, p2, 806903856, 0, 0, 8388008,
            )
            // This value is read once per run and cast to Boolean, so stateHolder must hold a
            // Boolean.
            val isExpanded = stateHolder.getValue() as Boolean
            p2.a0(355329990)
            // When p2.Q() returns the sentinel p0.m_2.a, a new StateResetAction on stateHolder is
            // made and handed to p2.k0. Any other returned value is cast and reused as the dismiss
            // action.
            var remembered = p2.Q()
            if (remembered == p0.m_2.a) {
                remembered = StateResetAction(21, stateHolder)
                p2.k0(remembered)
            }
            val onDismiss = remembered as () -> Any?
            p2.r(false)
            val onSelect = this.onSelect
            val options = this.options as e9.a_2
            // The menu's visibility follows isExpanded, and its items are built from the same
            // label and onSelect as the field.
            G1_2.d(
                isExpanded, onDismiss, null, 0L, null, null,
                x0.b_2.c(901712400, MenuItems(options, label, onSelect, stateHolder), p2), p2,
                1572912,
            )
        }
    }
}
