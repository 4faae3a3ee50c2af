package account.sync

import androidx.compose.runtime.Composer
import app.feature.SettingsItemLabel
import kotlin.jvm.internal.Lambda

/** Restart lambda for a settings item with a title, a subtitle and a toggle. */
class LabeledSection(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val enabled: Boolean,
    @JvmField val action: (Any?) -> Any?,
    @JvmField val flags: Int,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // Only flags goes through p0.d_2.Z with bit 0 set; changedBits is passed on unchanged as
        // the last argument.
        val s = p0.d_2.Z(flags or 1)
        val other = enabled
        val dialogHost = action
        SettingsItemLabel(title, subtitle, other, dialogHost, p1, s, changedBits)
    }
}
