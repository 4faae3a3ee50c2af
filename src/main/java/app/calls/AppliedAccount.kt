/*
 * Pairs an account's configuration with the SIP transport chosen for it.
 */
package app.calls

import app.accounts.Account2
import app.calls.SipTransport

data class AppliedAccount(
    val config: Account2,
    val transport: SipTransport,
)
