package com.galmevio.shifu.domain.model.shifu.firebaseModel

import com.galmevio.shifu.data.net.api.firebaseAPI.responces.AppSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City

/** The whole settings tree of the Realtime Database. */
class Settings {
    var appSettings = AppSettings()
    var authentication: Boolean? = null
    var cardPayment: Boolean? = null
    var category = Category()
    var sendTelegramLog = false
    var city: List<City?> = listOf()
    var telegramLogFromInstance: String? = null
    /** The predictions of the day (PredictionRepository picks one a day). */
    var prediction: List<String>? = null

    /** Menu settings: lists of product and category ids, and category icons by category id. */
    class Category {
        var additionalProducts: List<String>? = null
        var categoriesDrawable = HashMap<String, String>()
        var categoriesOrder: List<String>? = null
        var defaultProducts: List<String>? = null
        var defaultProductsZero: List<String> = listOf()
        var filterIngredientsList: List<String>? = null
        var hiddenCategories: List<String>? = null
        var hiddenModifierGroups: List<String>? = null
        var hiddenProducts: List<String>? = null
        var wrongIngredientslist: List<String>? = null
    }
}
