/*
 * Holds the arguments for two composables, CallScreen and CallActionPanel, so each can later be
 * invoked with no parameters. Each Invoke passes its stored values straight through in the
 * target's parameter order, so reordering constructor parameters without matching that order would
 * silently swap same-typed callbacks such as onTransferConfirm and onTransferNext.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.calls.CallSnapshot
import app.locale.LocaleInfo
import app.locale.Strings

private class ComposableInvoker(
  private val state: CallSnapshot,
  private val strings: Strings,
  private val locale: LocaleInfo,
  private val enabled: Boolean,
  private val onLeave: () -> Unit,
  private val timeoutMillis: Long,
  private val onTransferConfirm: () -> Unit,
  private val onTransferNext: () -> Unit,
  private val onCancel: () -> Unit,
  private val onRetry: () -> Unit,
) {
  @Composable
  fun Invoke() =
    CallScreen(
      state,
      strings,
      locale,
      enabled,
      onLeave,
      timeoutMillis,
      onTransferConfirm,
      onTransferNext,
      onCancel,
      onRetry,
    )
}

private class PanelInvoker(
  private val onAction: () -> Unit,
  private val callController: CallViewModel,
  private val mode: CallPanelMode,
  private val text: String,
  private val onDismiss: () -> Unit,
) {
  @Composable
  fun Invoke() = CallActionPanel(onAction, callController, mode, text, onDismiss)
}
