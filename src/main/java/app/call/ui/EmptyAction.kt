/*
 * A no-argument action whose invoke does nothing.
 */
package app.call.ui

private class EmptyAction : () -> Unit {
  override fun invoke() {}
}
