package com.galmevio.shifu.domain.model.shifu.firebaseModel

/** A city the user can pick; cityIdIiko is the city's spot id. */
class CitiesAvailable(
    var cityName: String? = null,
    var orderAvailable: Boolean = false,
    var cityIdIiko: String? = null
)
