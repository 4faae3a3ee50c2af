package app.call.ui

import L0.e_2
import p0.d_2
import p0.q_2

class CallUiRender(
    val icon: e_2,
    val color: Long,
    val title: String,
    val description: String,
    val onClick: () -> Unit,
    val bitmask: Int,
) : (q_2, Int) -> Unit {
    override fun invoke(composer: q_2, changed: Int) {
        // Fields pass through unchanged; only the lowest bit of bitmask is forced on.
        LabeledButton(icon, color, title, description, onClick, composer, d_2.Z(bitmask or 1))
    }
}
