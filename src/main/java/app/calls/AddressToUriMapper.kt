package app.calls

import org.linphone.core.Address

/**
 * Maps an [Address] to its URI-only string form.
 */
object AddressToUriMapper {
    val URI_ONLY: (Address) -> String = { it.asStringUriOnly() }
    /**
     * Same as URI_ONLY; both return the address's URI-only string.
     */
    val URI_ONLY_ALT: (Address) -> String = { it.asStringUriOnly() }
}
