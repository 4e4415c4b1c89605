package com.galmevio.shifu.data.net.api.googlemap.entities

/** One geocoding match. */
class GeoCodingResult(val geometry: Geometry? = null)
