package app.dialer.ui

import android.content.Context

/**
 * Device clock guard. [init] runs at app start and keeps the latest wall-clock time seen on this
 * device; [isSkewed] reports a wall clock that now reads more than [TOLERANCE_MS] before that
 * mark, i.e. a clock set back. The SIP service does not start while it is skewed.
 */
object ClockSkew {
    private const val PREFS = "lanmevia_clock_guard"
    private const val KEY_LAST_SEEN = "lastSeenWall"

    /** Small corrections (network time sync) stay within this. */
    private const val TOLERANCE_MS = 24L * 60L * 60L * 1000L

    /** Moves the mark up to the current wall clock; it never moves back. */
    @JvmStatic
    fun init(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        if (now > prefs.getLong(KEY_LAST_SEEN, 0L)) {
            prefs.edit().putLong(KEY_LAST_SEEN, now).apply()
        }
    }

    /** True when the wall clock reads earlier than the mark by more than the tolerance. */
    @JvmStatic
    fun isSkewed(context: Context): Boolean {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return System.currentTimeMillis() + TOLERANCE_MS < prefs.getLong(KEY_LAST_SEEN, 0L)
    }
}
