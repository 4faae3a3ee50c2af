/*
 * Renders ButtonContent inside a real ComponentActivity and reads the shown text back from Compose
 * semantics. The composable lambda is invoked by hand with the Row scope, the current composer and
 * a changed mask of 0. The semantics tree is then searched for the one node that carries text.
 */
package app.map

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.auth.ButtonContent
import app.auth.ScreenTexts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Renders a recovered kind-switch lambda through the R8 name mappings: ButtonContent's kind 2 shows
 * the tertiary text by material3 Text called the compiled way (n0.r5_2.b with its `$default` mask).
 */
@RunWith(RobolectricTestRunner::class)
class RecoveredTextRenderTest {
    @Test
    fun buttonContentShowsTheTextOfItsKind() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Row { ButtonContent(ScreenTexts("Sign in", "Cancel", "Retry"), 2).invoke(this, currentComposer, 0) }
        }
        // Runs the queued main-looper work so that composition has happened before the tree is
        // read.
        ShadowLooper.idleMainLooper()
        val root = findRoot(activity.window.decorView)!!
        // Uses merged semantics, and single fails on zero or several text nodes, so text drawn for
        // any other kind would also break the test: of Sign in, Cancel and Retry, only Retry may
        // appear.
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { SemanticsProperties.Text in it.config }
        assertEquals("Retry", node.config[SemanticsProperties.Text].joinToString { it.text })
    }

    /**
     * Depth-first search of the view tree that returns the first RootForTest, or null when there
     * is none.
     */
    private fun findRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }
}
