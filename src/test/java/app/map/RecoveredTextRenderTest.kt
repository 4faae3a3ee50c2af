package app.map

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.semantics
import app.call.ui.SemanticsLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Renders recovered code through the R8 name mappings: the status filter state made by
 * StateInitializer (p0.d_2.O, p0.Q_2.L) is shown by material3 Text called the compiled way
 * (n0.r5_2.b with its `$default` mask), marked as a heading by SemanticsLambda (b1).
 */
@RunWith(RobolectricTestRunner::class)
class RecoveredTextRenderTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun statusFilterTextIsOnScreenAsHeading() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val filter = remember { StateInitializer.LEADS_STATUS_FILTER.invoke() as MutableState<String> }
            n0.r5_2.b(
                filter.value, Modifier.semantics(properties = SemanticsLambda.roleAction), 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 131068,
            )
        }
        ShadowLooper.idleMainLooper()
        val root = findRoot(activity.window.decorView)!!
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { SemanticsProperties.Text in it.config }
        assertEquals("ALL", node.config[SemanticsProperties.Text].joinToString { it.text })
        assertEquals(Unit, node.config[SemanticsProperties.Heading])
    }

    private fun findRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findRoot(group.getChildAt(it)) } }
}
