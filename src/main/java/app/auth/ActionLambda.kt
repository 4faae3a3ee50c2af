/*
 * Turns a one-argument action into a no-argument function, where kind selects the fixed argument
 * passed on each call, null for kinds 0, 1 and 3.
 */
package app.auth

internal class ActionLambda(private val kind: Int, private val action: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action(null)
            1 -> action(null)
            2 -> action(V0.c0_2.x0)
            3 -> action(null)
            4 -> action(n0.H1_2(1))
            else -> action(n0.H1_2(0))
        }
    }
}
