package app.telemetry

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import kotlin.jvm.internal.Ref

/** What a touch landed on: a role ("button", "list", ...), a label and the view's id name. */
class ViewTarget(val role: String?, val label: String, private val idName: String?) {
    fun detail(): String? = idName
}

/** Finds the view under a touch and describes it as a scrubbed user event. */
class TargetResolver {
    /** "tap on button OK" or "long press on ..."; without a target, "tap". */
    fun buildEvent(timestamp: Long, target: ViewTarget?, longPress: Boolean): UserEvent {
        val verb = if (longPress) "long press" else "tap"
        val message = PiiRedactor.truncate(
            200,
            if (target == null) verb else "$verb on ${target.role ?: "view"} ${target.label}",
        )
        return UserEvent(timestamp, if (longPress) "longpress" else "tap", message, target?.detail() ?: message)
    }

    companion object {
        val instance = TargetResolver()

        /**
         * Hit test at a press: [touched] gets the deepest visible view under (x, y), [target] the
         * nearest clickable view on that path, and [fallback] the nearest one with a label.
         */
        fun hitTestDown(
            x: Float, y: Float,
            fallback: Ref.ObjectRef<View?>, touched: Ref.ObjectRef<View?>, target: Ref.ObjectRef<ViewTarget?>,
            root: View,
        ) {
            val path = pathAt(root, x, y)
            touched.element = path.lastOrNull()
            target.element = path.lastOrNull { it.isClickable }?.let { fromView(it) }
            fallback.element = path.lastOrNull { labelOf(it) != null }
        }

        /** [hitTestDown] without the fallback, for a swipe start. */
        fun hitTestAt(x: Float, y: Float, touched: Ref.ObjectRef<View?>, target: Ref.ObjectRef<ViewTarget?>, root: View) {
            val path = pathAt(root, x, y)
            touched.element = path.lastOrNull()
            target.element = path.lastOrNull { it.isClickable || roleOf(it) == "list" }?.let { fromView(it) }
        }

        fun fromView(view: View): ViewTarget =
            ViewTarget(roleOf(view), labelOf(view) ?: view.javaClass.simpleName, idName(view))

        /** Visible views containing (x, y) in window coordinates, root first. */
        private fun pathAt(root: View, x: Float, y: Float): List<View> {
            val path = ArrayList<View>()
            var view: View? = root
            val location = IntArray(2)
            while (view != null && view.visibility == View.VISIBLE) {
                view.getLocationInWindow(location)
                if (x < location[0] || y < location[1] || x >= location[0] + view.width || y >= location[1] + view.height) break
                path.add(view)
                // The child drawn last is on top.
                view = (view as? ViewGroup)?.let { group ->
                    (group.childCount - 1 downTo 0).map { group.getChildAt(it) }.firstOrNull { child ->
                        child.visibility == View.VISIBLE && child.getLocationInWindow(location).let {
                            x >= location[0] && y >= location[1] && x < location[0] + child.width && y < location[1] + child.height
                        }
                    }
                }
            }
            return path
        }

        fun roleOf(view: View): String? = when (view) {
            is CompoundButton -> "checkbox"
            is Button -> "button"
            is EditText -> "input"
            is TextView -> "text"
            is ImageView -> "image"
            is AbsListView, is ScrollView -> "list"
            else -> if (view.javaClass.name.endsWith("RecyclerView")) "list" else null
        }

        /** Content description, else the shown text (an input gives only its hint), scrubbed of PII. */
        private fun labelOf(view: View): String? {
            val raw = view.contentDescription?.toString()
                ?: (if (view is EditText) view.hint?.toString() else (view as? TextView)?.text?.toString())
            return raw?.trim()?.takeIf { it.isNotEmpty() }?.let { PiiRedactor.truncate(80, PiiRedactor.sanitizeString(it)) }
        }

        fun idName(view: View): String? =
            if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
    }
}
