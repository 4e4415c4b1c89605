package com.galmevio.shifu.data.net.api.googlemap.entities

/** Google Geocoding API answer; results are best match first. */
class GeoCodingResponse(val results: List<GeoCodingResult>? = null)
