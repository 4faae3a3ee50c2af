package app.crm

import kotlinx.serialization.Serializable

/// A place lookup result: coordinates, name, address, place id and place types.
@Serializable
data class PlaceResult(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val name: String = "",
    val address: String = "",
    val placeId: String = "",
    val types: List<String> = emptyList()
)
