/*
 * Calls ContourLambda with mode 2 on the application's "lanmevia_contour_prefs" and checks its
 * effects. The entered domain is stored trimmed and lower-cased, the sticky circuit is removed,
 * editing becomes false and the close callback runs. Blank input removes the stored domain.
 */
package app.contour

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ContourLambdaTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The manual brand domain (kind 2) is stored trimmed and lower-cased, and the sticky contour is forgotten. */
    @Test
    fun manualBrandDomainIsNormalizedAndClearsTheStickyContour() {
        val prefs = app.getSharedPreferences("lanmevia_contour_prefs", 0)
        // commit() writes synchronously, so the sticky values are in place before the lambda runs.
        prefs.edit().putString("sticky_circuit", "yc").putString("sticky_brand_domain", "old.example").commit()
        val editing = mutableStateOf(true)
        var closed = false
        // " Example.COM " becomes "example.com" after trim and lower-casing.
        ContourLambda(app, { closed = true }, editing, 2)(" Example.COM ")
        assertEquals("example.com", prefs.getString("manual_brand_domain", null))
        assertNull(prefs.getString("sticky_circuit", null))
        assertFalse(editing.value)
        assertTrue(closed)

        // Input that is blank after trimming removes the key instead of storing an empty string.
        ContourLambda(app, {}, editing, 2)("  ")
        assertNull(prefs.getString("manual_brand_domain", null))
        // Runs whatever is still queued on the main looper before the test ends.
        ShadowLooper.idleMainLooper()
    }
}
