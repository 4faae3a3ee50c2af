/*
 * Holds one account test outcome, including an optional latency; toString prints every field under
 * a prefixed type name.
 */
package app.account

data class AccountTestResult(
    val ok: Boolean,
    val stage: String,
    val summary: String,
    val latencyMs: Long?,
    val digest: Boolean,
) {
    override fun toString(): String =
        "LanmeviaAccountTestResult(ok=$ok, stage=$stage, summary=$summary, latencyMs=$latencyMs, digest=$digest)"
}
