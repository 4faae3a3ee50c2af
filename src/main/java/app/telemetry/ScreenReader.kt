/*
 * Turns an activity's screen into "android-screen" JSON. The view tree is walked depth first, and
 * a Compose root's semantics tree takes the place of its child views. Both walks use one node
 * counter per reader, so the 400-node cap covers views and semantics nodes together. read makes a
 * fresh reader, wraps the decor view's tree in a single application WindowInfo, and passes the
 * node count and cut flag on with it.
 */
package app.telemetry

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dialer.ui.toScreenJson
import org.json.JSONObject

/** One node of the screen as "read screen" sends it: kind, child count, texts, box, flags ("pwd" ...), children. */
class NodeInfo(
    val k: String, val c: Int, val cls: String?, val id: String?, val tag: String?,
    val text: CharSequence?, val value: CharSequence?, val hint: CharSequence?, val desc: CharSequence?,
    val state: CharSequence?, val box: IntArray?, val f: List<String>, val ch: List<NodeInfo>,
)

/** One window of the screen with its root node. */
class WindowInfo(
    val type: String, val name: String, val focused: Boolean, val secure: Boolean, val box: IntArray,
    val title: CharSequence?, val root: NodeInfo?,
)

/** How many nodes were read, and whether the cap cut the tree. */
class TreeStats(val nodes: Int, val truncated: Boolean)

/** Reads the activity's screen (its views, and the semantics of Compose roots) as "android-screen" JSON. */
class ScreenReader private constructor() {
    /**
     * Counts nodes in the order the walks claim them; it is shared by view and semantics.
     */
    private var nodes = 0
    /**
     * Set once any node is refused; it stays true for the rest of the walk.
     */
    private var truncated = false

    /**
     * Claims a slot before the node's children are read, so a parent counts before its subtree.
     * The 401st call returns false, and that node is left out with everything under it.
     */
    private fun take(): Boolean = (nodes < MAX_NODES).also { if (it) nodes++ else truncated = true }

    private fun view(v: View): NodeInfo? {
        if (!take()) return null
        val children = when {
            // A Compose root has semantics children in place of child views, and the semantics
            // root is its only child.
            v is RootForTest -> listOfNotNull(semantics(v.semanticsOwner.rootSemanticsNode))
            // Only VISIBLE children are read; invisible and gone views drop out with their
            // subtrees.
            v is ViewGroup -> (0 until v.childCount).map(v::getChildAt).filter { it.visibility == View.VISIBLE }.mapNotNull(::view)
            else -> emptyList()
        }
        val tv = v as? TextView
        // An EditText reports its text as value and null as text; other TextViews do the reverse.
        val input = v is EditText
        val flags = listOfNotNull(
            "pwd".takeIf { tv?.transformationMethod is PasswordTransformationMethod },
            "click".takeIf { v.isClickable }, "focused".takeIf { v.isFocused }, "off".takeIf { !v.isEnabled },
        )
        // The box is left, top, right, bottom in window coordinates. For example, a view at (10,
        // 20) sized 100×40 gives [10, 20, 110, 60].
        val at = IntArray(2).also(v::getLocationInWindow)
        return NodeInfo(
            TargetResolver.roleOf(v) ?: "view", children.size, v.javaClass.name, TargetResolver.idName(v), v.tag as? String,
            tv?.text?.takeIf { !input }, tv?.text?.takeIf { input }, tv?.hint, v.contentDescription, null,
            intArrayOf(at[0], at[1], at[0] + v.width, at[1] + v.height), flags, children,
        )
    }

    private fun semantics(n: SemanticsNode): NodeInfo? {
        if (!take()) return null
        val config = n.config
        val children = n.children.mapNotNull(::semantics)
        val value = config.getOrNull(SemanticsProperties.EditableText)
        val flags = listOfNotNull(
            "pwd".takeIf { SemanticsProperties.Password in config },
            "click".takeIf { SemanticsActions.OnClick in config },
            "focused".takeIf { config.getOrNull(SemanticsProperties.Focused) == true },
            "off".takeIf { SemanticsProperties.Disabled in config },
        )
        // Without a Role, editable text makes "input", plain Text makes "text", and anything else
        // is "node".
        val kind = config.getOrNull(SemanticsProperties.Role)?.toString()?.lowercase()
            ?: if (value != null) "input" else if (SemanticsProperties.Text in config) "text" else "node"
        // Float bounds are cut toward zero by toInt.
        val b = n.boundsInWindow
        return NodeInfo(
            kind, children.size, null, null, config.getOrNull(SemanticsProperties.TestTag),
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }, value?.text, null,
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
            config.getOrNull(SemanticsProperties.StateDescription),
            intArrayOf(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()), flags, children,
        )
    }

    companion object {
        const val MAX_NODES = 400

        fun read(activity: Activity): JSONObject {
            // A new reader per call starts the counter at zero.
            val reader = ScreenReader()
            val window = activity.window
            val decor = window.decorView
            val info = WindowInfo(
                "application", activity.javaClass.name, decor.hasWindowFocus(),
                window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0,
                intArrayOf(0, 0, decor.width, decor.height), activity.title, reader.view(decor),
            )
            // Read after the walk, so the stats hold the final count.
            val stats = TreeStats(reader.nodes, reader.truncated)
            return toScreenJson(activity.packageName, System.currentTimeMillis(), activity.title?.toString(), null, null, listOf(info), stats, null)
        }
    }
}
