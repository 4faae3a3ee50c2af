/*
 * Holds the editable account fields, without id, timestamps or test result; toString lists every
 * field under a prefixed type name.
 */
package app.account

data class ExtraAccountDraft(
    val label: String,
    val host: String,
    val port: Int,
    val transport: String,
    val username: String,
    val authUsername: String?,
    val password: String,
    val outboundProxy: String?,
    val enabled: Boolean,
) {
    override fun toString(): String =
        "LanmeviaExtraAccountDraft(label=$label, host=$host, port=$port, transport=$transport" +
            ", username=$username, authUsername=$authUsername, password=$password" +
            ", outboundProxy=$outboundProxy, enabled=$enabled)"
}
