package app.dialer.ui

import androidx.compose.runtime.MutableState
import app.auth.CredentialsHolder
import app.auth.PasskeyNotice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs one passkey task at a time. */
object PasskeyRunner {
    /** Runs [task] while [busy] is set (a second start meanwhile is dropped); a failure becomes [notice] with [texts]' message. */
    internal fun launch(
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
        notice: MutableState<PasskeyNotice?>,
        texts: CredentialsHolder,
        task: suspend () -> Unit,
    ) {
        if (busy.value) return
        busy.value = true
        notice.value = null
        scope.launch {
            try {
                task()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                notice.value = PasskeyNotice(texts.messageFor(e), isError = true)
            } finally {
                busy.value = false
            }
        }
    }
}

/** [PasskeyRunner.launch] under the name app.auth.AuthBackgroundTask (kind 1) calls it by, its states untyped. */
@Suppress("UNCHECKED_CAST")
internal fun confirmAndRun(
    scope: CoroutineScope,
    busy: MutableState<Any?>,
    notice: MutableState<Any?>,
    texts: CredentialsHolder,
    task: suspend () -> Unit,
) = PasskeyRunner.launch(scope, busy as MutableState<Boolean>, notice as MutableState<PasskeyNotice?>, texts, task)
