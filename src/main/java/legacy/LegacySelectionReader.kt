package legacy

import android.content.Context
import brand.AuthProvider
import brand.LegacySelection

/**
 * Reads the provider and brand an older version kept in its own preferences. [variant] is the
 * compiled lambda's kind; every caller passes the same one.
 */
class LegacySelectionReader(private val context: Context, private val variant: Int) : () -> LegacySelection? {
    override fun invoke(): LegacySelection? {
        val prefs = context.getSharedPreferences("auth_selection", Context.MODE_PRIVATE)
        val provider = prefs.getString("provider", null) ?: return null
        return LegacySelection(AuthProvider.fromWire(provider), prefs.getString("brand_id", null))
    }
}
