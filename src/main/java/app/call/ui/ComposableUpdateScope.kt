/*
 * Defines the call screen composable that ComposableInvoker calls, taking the call snapshot,
 * localized strings, locale, an enabled flag, a timeout and five callbacks.
 */
package app.call.ui

import androidx.compose.runtime.Composable
import app.calls.CallSnapshot
import app.locale.LocaleInfo
import app.locale.Strings

@Composable
internal fun CallScreen(
  state: CallSnapshot,
  strings: Strings,
  locale: LocaleInfo,
  enabled: Boolean,
  onLeave: () -> Unit,
  timeoutMillis: Long,
  onTransferConfirm: () -> Unit,
  onTransferNext: () -> Unit,
  onCancel: () -> Unit,
  onRetry: () -> Unit,
) {
  // Emits no content
}
