/*
 * Calls first and then second on each invoke. Every index value, including ones outside 0 to 2,
 * takes a branch that does exactly this.
 */
package app.call.ui

/** Runs two callbacks in order. */
class SequentialAction(
    val first: () -> Unit,
    val second: () -> Unit,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                first()
                second()
            }
            1 -> {
                first()
                second()
            }
            2 -> {
                first()
                second()
            }
            else -> {
                first()
                second()
            }
        }
    }
}
