package app.geo

import android.location.Location

/** Metres between two points given as latitude and longitude, as Android's [Location.distanceBetween] gives them. */
fun distanceBetween(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double): Float =
    FloatArray(1).also { Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, it) }[0]
