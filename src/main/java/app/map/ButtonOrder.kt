package app.map

import app.crm.Place
import app.geo.distanceBetween

/** Orders places by distance from [origin] (latitude, longitude); every place must have coordinates. */
internal fun nearestFirst(origin: Pair<Double, Double>): Comparator<Place> =
    compareBy<Place> { distanceBetween(origin.first, origin.second, it.latitude!!, it.longitude!!) }
