/*
 * Draws a single character as a key label, centered in a Box at 26 sp with medium weight.
 */
package app.call.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private class CharLabelComposable(
  private val character: Char,
) {
  @Composable
  fun Label() =
    Box(contentAlignment = Alignment.Center) {
      // toString turns the Char into the one-character string that Text takes.
      Text(character.toString(), fontSize = 26.sp, fontWeight = FontWeight.Medium)
    }
}
