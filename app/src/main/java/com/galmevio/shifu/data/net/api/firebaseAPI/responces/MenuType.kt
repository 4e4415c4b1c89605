package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/** A menu variant showing only the listed categories. */
class MenuType {
    var id: String? = null
    var categoriesIds: List<String> = listOf()
}
