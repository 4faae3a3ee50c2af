package brand

/** Which identity service issued a session's tokens; [wireName] is the stored form. */
enum class AuthProvider(val wireName: String) {
    AWS("aws"),
    YC("yc");

    companion object {
        fun fromWire(name: String?): AuthProvider? = entries.firstOrNull { it.wireName == name }
    }
}

/** One brand the app can sign in to: its API, portal, theme and identity service. */
data class Brand(
    val id: String,
    val name: String,
    val provider: AuthProvider,
    val apiBaseUrl: String,
    val portalUrl: String,
    val theme: String,
    val clientId: String,
    val userPoolId: String,
)

/** The brands this build knows. */
object Brands {
    val default = Brand(
        id = "harbordesk",
        name = "Harbor Desk",
        provider = AuthProvider.AWS,
        apiBaseUrl = "https://crm-api.example/production/crm",
        portalUrl = "https://crm.example",
        theme = "harbordesk",
        clientId = "crm-app",
        userPoolId = "us-east-1_crm",
    )

    val all: List<Brand> = listOf(default)

    fun byId(id: String?): Brand? = all.firstOrNull { it.id == id }
}

/** The brand in force, as AuthRepository last resolved it. */
object CurrentBrand {
    @Volatile
    var brand: Brand = Brands.default
        private set

    @Volatile
    var hasTokens: Boolean = false
        private set

    fun update(brand: Brand, hasTokens: Boolean) {
        this.brand = brand
        this.hasTokens = hasTokens
    }
}

/** Provider and brand picked on the sign-in screen by versions that stored them apart from the tokens. */
data class LegacySelection(val provider: AuthProvider?, val brandId: String?)
