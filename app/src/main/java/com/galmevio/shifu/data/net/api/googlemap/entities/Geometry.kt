package com.galmevio.shifu.data.net.api.googlemap.entities

import com.google.maps.model.LatLng

/** Geometry of a geocoding match; location is its {"lat","lng"} point. */
class Geometry(val location: LatLng? = null)
