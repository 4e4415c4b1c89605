package com.galmevio.shifu.domain.model.shifu.firebaseModel

/**
 * Version gate read at start: android is the newest version, blockApp blocks the app, and a
 * non-empty androidErrorMessage is shown instead of loading.
 */
class UpdateControll {
    var android: String? = null
    var androidErrorMessage: String? = null
    var androidUpdateURL: String? = null
    var blockApp = false
    var descriptionAndroid = ""
}
