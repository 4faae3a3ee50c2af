package cognito

import brand.AuthProvider
import brand.Brand
import brand.Brands
import kotlinx.serialization.Serializable

/** The tokens of the signed-in session, with the provider and brand that issued them. */
@Serializable
data class StoredTokens(
    val idToken: String,
    val accessToken: String,
    val refreshToken: String?,
    val clientId: String,
    val userPoolId: String,
    val providerWireName: String?,
    val brandId: String?,
    val requiresReauth: Boolean = false,
) {
    /** Tokens stored without a provider are Cognito's. */
    fun provider(): AuthProvider = AuthProvider.fromWire(providerWireName) ?: AuthProvider.AWS

    fun brand(): Brand = Brands.byId(brandId) ?: Brands.default

    /** True once the id token's `exp` (seconds) is reached at [nowSeconds]; a token without one is expired. */
    fun isExpired(nowSeconds: Long): Boolean {
        val exp = JwtClaims.claim(idToken, "exp")?.toLongOrNull() ?: return true
        return nowSeconds >= exp
    }

    /** A refresh answer lacks the refresh token, client and brand: they are kept from [previous]. */
    fun mergedWith(previous: StoredTokens): StoredTokens = copy(
        refreshToken = refreshToken ?: previous.refreshToken,
        clientId = clientId.ifEmpty { previous.clientId },
        userPoolId = userPoolId.ifEmpty { previous.userPoolId },
        providerWireName = providerWireName ?: previous.providerWireName,
        brandId = brandId ?: previous.brandId,
    )
}
