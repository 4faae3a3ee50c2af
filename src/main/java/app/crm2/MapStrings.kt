package app.crm2

/** Texts of the client map. */
data class MapStrings(
    val title: String,
    val onMap: String,
    val withoutCoordinates: String,
    val allStatuses: String,
    val myLocation: String,
    val followMe: String,
    val list: String,
    val noVenues: String,
    val locationFailed: String,
    val searchNearby: String,
    val addAsClient: String,
)
