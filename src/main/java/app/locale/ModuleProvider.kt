/*
 * Maps an integer index to one feature's string group, so that a no-argument function can fetch
 * that group when called. The companion holds one shared instance for each index from 0 to 12.
 * Each invoke calls the getter again, with nothing cached here.
 */
package app.locale

import app.feature.CallStrings
import app.feature.ChatStrings
import app.feature.CommonStrings
import app.feature.ContactStrings
import app.feature.DefaultStrings
import app.feature.DialerStrings
import app.feature.HistoryStrings
import app.feature.PresenceStrings
import app.feature.SettingsStrings
import app.feature.VoicemailStrings
import kotlin.jvm.internal.Lambda

/** Lazily supplies one of the feature string groups, chosen by [index]. */
class ModuleProvider(arity: Int, val index: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Indexes 0 through 11 each pick one getter. Any other value, including 12 or a negative
     * number, falls through to DefaultStrings. The result is untyped, so callers must cast it.
     */
    override fun invoke(): Any? = when (index) {
        0 -> CommonStrings.getStrings()
        1 -> CallStrings.getStrings()
        2 -> ContactStrings.getStrings()
        3 -> SettingsStrings.getStrings()
        4 -> DialerStrings.getStrings()
        5 -> ChatStrings.getStrings()
        6 -> PresenceStrings.getStrings()
        7 -> app.feature.LocaleStrings.getStrings()
        8 -> app.feature.ErrorStrings.getErrorStrings()
        9 -> HistoryStrings.getStrings()
        10 -> VoicemailStrings.getStrings()
        11 -> app.feature.NoiseSuppressionTextProvider.getLocalizedInfo()
        else -> DefaultStrings.getStrings()
    }

    companion object {
        /**
         * Arity 0 matches the no-argument invoke.
         */
        @JvmField val provider0 = ModuleProvider(0, 0)
        @JvmField val provider1 = ModuleProvider(0, 1)
        @JvmField val provider2 = ModuleProvider(0, 2)
        @JvmField val provider3 = ModuleProvider(0, 3)
        @JvmField val provider4 = ModuleProvider(0, 4)
        @JvmField val provider5 = ModuleProvider(0, 5)
        @JvmField val provider6 = ModuleProvider(0, 6)
        @JvmField val provider7 = ModuleProvider(0, 7)
        @JvmField val provider8 = ModuleProvider(0, 8)
        @JvmField val provider9 = ModuleProvider(0, 9)
        @JvmField val provider10 = ModuleProvider(0, 10)
        @JvmField val provider11 = ModuleProvider(0, 11)
        /**
         * Index 12 has no branch of its own, so it returns DefaultStrings through else.
         */
        @JvmField val provider12 = ModuleProvider(0, 12)
    }
}
