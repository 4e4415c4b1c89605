package com.galmevio.shifu.data.dbSQL.dbObject

/** A delivery address the user saved; id is its row id, 0 until stored. */
class SaveAddressItem(
    var id: Long = 0,
    var city: String? = null,
    var street: String? = null,
    var home: String? = null,
    var apartment: String? = null,
    var entrance: String? = null,
    var floor: String? = null
)
