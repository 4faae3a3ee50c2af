/*
 * Stores a saved account with server, transport, credentials, an optional auth username and
 * outbound proxy, text timestamps, and the last test result, which is null when the account is
 * untested; toString lists every field.
 */
package app.account

data class ExtraAccount(
    val id: String,
    val label: String,
    val host: String,
    val port: Int,
    val transport: String,
    val username: String,
    val authUsername: String?,
    val password: String,
    val outboundProxy: String?,
    val enabled: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val lastTest: AccountTestResult?,
) {
    override fun toString(): String =
        "LanmeviaExtraAccount(id=$id, label=$label, host=$host, port=$port, transport=$transport" +
            ", username=$username, authUsername=$authUsername, password=$password, outboundProxy=$outboundProxy" +
            ", enabled=$enabled, createdAt=$createdAt, updatedAt=$updatedAt, lastTest=$lastTest)"
}
