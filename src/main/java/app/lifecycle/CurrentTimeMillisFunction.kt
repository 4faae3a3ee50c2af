/*
 * Exposes System.currentTimeMillis as a function value; clock is a shared instance.
 */
package app.lifecycle

class CurrentTimeMillisFunction : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
    companion object {
        val clock = CurrentTimeMillisFunction()
    }
}
