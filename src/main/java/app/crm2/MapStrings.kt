package app.crm2

/** Labels of the client map. */
data class MapStrings(
    val title: String,
    val onMap: String,
    val withoutCoordinates: String,
    val allStatuses: String,
    val myLocation: String,
    val followMe: String,
    val list: String,
    val noVenues: String,
    val locationUnavailable: String,
    val searchNearby: String,
    val addAsClient: String,
) {
    /** The empty search result's text, as FetchNearbyPointsCoroutine names it. */
    val noResults: String get() = noVenues
}
