package app.login.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.lanmevia.crm.MainActivity

/** Semantics of the login host's root: test tags are exposed as resource ids. */
object RootSemantics {
    val properties: SemanticsPropertyReceiver.() -> Unit = { testTagsAsResourceId = true }
}

/** Shows the view model's notice as a toast, if there is one. */
fun showNotice(notice: State<String?>, context: Context, activity: MainActivity) {
    val text = notice.value ?: return
    if (!activity.isFinishing) Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
