package app.crm

/** A flyer as its card shows it (app.map.FlyerCardContent): its title, category, view and confirmation counts, link and last change. */
data class FlyerCard(
    val title: String,
    val category: String? = null,
    val views: Int = 0,
    val confirmations: Int = 0,
    val link: String? = null,
    val updatedAt: String? = null,
)

/** A printed flyer as app.map.ClickHandler's kind 3 names it: the listed flyer whose details it loads. */
typealias FlyerOrder = Item
