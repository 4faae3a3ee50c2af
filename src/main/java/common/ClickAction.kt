package common

import android.view.View
import com.lanmevia.telemetry.BugReportActivity

/**
 * Click on a bug report form link: kind 2 removes the attached screen info ([target] is the
 * form, [view] its row); kind 3 shows the steps list ([target]) in place of the link ([view]).
 */
class ClickAction(private val target: Any, private val kind: Int, private val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                (target as BugReportActivity).appInfo = null
                view.visibility = View.GONE
            }
            3 -> {
                (target as View).visibility = View.VISIBLE
                view.visibility = View.GONE
            }
        }
    }
}
