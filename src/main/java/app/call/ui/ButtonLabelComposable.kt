/*
 * Shows one Text label inside a row, choosing among five localized button strings by an integer
 * variant.
 */
package app.call.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.locale.Strings

private class ButtonLabelComposable(
  private val strings: Strings,
  private val variant: Int,
) {
  @Composable
  fun RowScope.Invoke() {
    // Values 0 to 3 pick fixed labels; any other value, negatives included, falls back to the
    // alternate text label.
    when (variant) {
      0 -> Text(strings.textButtonLabel)
      1 -> Text(strings.buttonLabel)
      2 -> Text(strings.secondaryButtonLabel)
      3 -> Text(strings.outlinedButtonLabel)
      else -> Text(strings.alternateTextButtonLabel)
    }
  }
}
