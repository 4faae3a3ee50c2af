/*
 * Keeps a fixed set of ProgressDialog arguments in a composable function object, so each invoke
 * draws ProgressDialog with exactly the values given to the constructor.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.locale.ChallengeHandler
import app.locale.SessionStore
import app.widgets.ProgressDialog

class TransferDialogHost(
    val text: String,
    val duration: Long,
    val resources: ChallengeHandler,
    val strings: SessionStore,
    val onFirst: (Any?, Any?) -> Unit,
    val onSecond: (Any?, Any?) -> Unit,
    val onThird: () -> Unit,
    val tag: String,
) {

    @Composable
    operator fun invoke() {
        ProgressDialog(text, duration, resources, strings, onFirst, onSecond, onThird, tag)
    }
}
