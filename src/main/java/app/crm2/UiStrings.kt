/*
 * Holds every user-visible text the CRM screens show, grouped into per-area label objects plus
 * three code-to-label maps. Screens turn status and service codes into labels through the getters,
 * which fall back to the raw code when a map has no entry. Short aliases forward to nested groups,
 * and the companion builder fixes the title and email label while the caller supplies everything
 * else.
 */
package app.crm2

/**
 * As a data class, equality and hashing cover all constructor fields, including the nested groups
 * and maps.
 */
data class UiStrings(
    val appTitle: String,
    val email: String,
    val password: String,
    val signIn: String,
    val signInWithQr: String,
    val signInWithGoogle: String,
    val googleNoAccount: String,
    val sameAccountNote: String,
    val nav: NavLabels,
    val common: CommonStrings,
    val clients: ClientListStrings,
    val createClient: ClientFormStrings,
    val clientDetail: ClientDetailStrings,
    val pipeline: PipelineLabels,
    val map: MapStrings,
    val profile: ProfileLabels,
    val flyers: FlyerStrings,
    val settings: SettingsLabels,
    val codes: CodesStrings,
    val cards: BusinessCardsStrings,
    val flyerDesign: FlyerDesignStrings,
    val qr: QrLabels,
    val phone: PhoneLabels,
    val statusLabels: Map<String, String>,
    val serviceLabels: Map<String, String>,
    val interactionLabels: Map<String, String>,
) {
    /**
     * Missing keys return the code itself, e.g. with serviceLabels of "seo" to "SEO", "seo" gives
     * "SEO" and "web" gives "web".
     */
    fun getServiceLabel(code: String): String = serviceLabels[code] ?: code
    fun getStatusLabel(code: String): String = statusLabels[code] ?: code

    // Names the CRM screens call these by.
    fun statusLabel(code: String): String = getStatusLabel(code)
    /**
     * Reads serviceLabels, so option codes must be keys in that map to get a label.
     */
    fun optionLabel(code: String): String = getServiceLabel(code)
    val mapTexts: MapStrings get() = map
    /**
     * The shared lead status list is read again on each access; the cast to List<String> is
     * unchecked, so elements are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    val statuses: List<String> get() = app.crm.LeadConstants.leadStatuses as List<String>
    /**
     * These forward to common, so the top-level name and the nested one always give the same text.
     */
    val cancel: String get() = common.cancel
    val save: String get() = common.save
    val saving: String get() = common.saving
    /** Home's routes the screens open (app.map.LoadFlyerState). */
    val routes: CrmRoutes get() = CrmRoutes

    /**
     * The constructor call passes arguments by position, so a change to the field order must be
     * mirrored there or labels land in the wrong fields.
     */
    companion object {
        /** Builds a table whose app title and email label stay the English ones. */
        @JvmStatic
        fun create(
            password: String,
            signIn: String,
            signInWithQr: String,
            signInWithGoogle: String,
            googleNoAccount: String,
            sameAccountNote: String,
            nav: NavLabels,
            common: CommonStrings,
            clients: ClientListStrings,
            createClient: ClientFormStrings,
            clientDetail: ClientDetailStrings,
            pipeline: PipelineLabels,
            map: MapStrings,
            profile: ProfileLabels,
            flyers: FlyerStrings,
            settings: SettingsLabels,
            codes: CodesStrings,
            cards: BusinessCardsStrings,
            flyerDesign: FlyerDesignStrings,
            qr: QrLabels,
            phone: PhoneLabels,
            statusLabels: Map<String, String>,
            serviceLabels: Map<String, String>,
            interactionLabels: Map<String, String>,
        ): UiStrings = UiStrings(
            "Harbor Desk", "Email", password, signIn, signInWithQr, signInWithGoogle, googleNoAccount,
            sameAccountNote, nav, common, clients, createClient, clientDetail, pipeline, map, profile,
            flyers, settings, codes, cards, flyerDesign, qr, phone, statusLabels, serviceLabels,
            interactionLabels,
        )
    }

    // Printed under the name "Strings", not the class name.
    override fun toString(): String =
        "Strings(appTitle=$appTitle, email=$email, password=$password, signIn=$signIn, " +
            "signInWithQr=$signInWithQr, signInWithGoogle=$signInWithGoogle, googleNoAccount=$googleNoAccount, " +
            "sameAccountNote=$sameAccountNote, nav=$nav, common=$common, clients=$clients, " +
            "createClient=$createClient, clientDetail=$clientDetail, pipeline=$pipeline, map=$map, " +
            "profile=$profile, flyers=$flyers, settings=$settings, codes=$codes, cards=$cards, " +
            "flyerDesign=$flyerDesign, qr=$qr, phone=$phone, statusLabels=$statusLabels, " +
            "serviceLabels=$serviceLabels, interactionLabels=$interactionLabels)"
}

/** Routes of home's CRM graph. */
object CrmRoutes {
    /**
     * Screens reach this through routes.profile when opening the profile destination.
     */
    const val profile = "profile"
}
