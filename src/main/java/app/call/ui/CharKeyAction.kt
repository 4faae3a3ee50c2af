/*
 * Binds a fixed character to onKey, giving a no-argument action for one key.
 */
package app.call.ui

private class CharKeyAction(
  private val character: Char,
  private val onKey: (Char) -> Unit,
) : () -> Unit {
  override fun invoke() = onKey(character)
}
