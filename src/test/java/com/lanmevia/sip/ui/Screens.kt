/*
 * Finds the Compose root inside an activity's view tree, reads its semantics nodes, and lets tests
 * read texts and tap controls by their label.
 */
package com.lanmevia.sip.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** The Compose semantics of an activity's windows, read as the tests tap and type. */
private fun root(view: View): RootForTest? = view as? RootForTest
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

/**
 * Merged semantics fold a control's child texts into its clickable node, which is what tap needs.
 * The !! throws when the window holds no Compose root.
 */
fun nodes(activity: Activity, window: View = activity.window.decorView): List<SemanticsNode> =
    root(window)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

fun texts(activity: Activity, window: View = activity.window.decorView): List<String> =
    nodes(activity, window).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

fun tap(activity: Activity, label: String) {
    // Matches on the first text or the first content description only. It throws if no node
    // matches or if the matched node has no click action.
    nodes(activity).first {
        it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == label ||
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == label
    }.config[SemanticsActions.OnClick].action!!()
    // Drains the main looper so the click's recomposition has run before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle()
}
